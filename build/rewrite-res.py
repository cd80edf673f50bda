#!/usr/bin/env python3
"""Rewrites a library's res/ folder in place so that Debian's aapt v1 links it (BUILD-NOTES.md)."""
import os, re, sys

res = sys.argv[1]
macros = {}
for root, _, names in os.walk(res):
    for n in names:
        if n.endswith('.xml') and os.path.basename(root).startswith('values'):
            with open(os.path.join(root, n), encoding='utf-8') as f:
                for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', f.read()):
                    macros[m.group(1)] = m.group(2).strip()

for root, _, names in os.walk(res):
    in_values = os.path.basename(root).startswith('values')
    for n in names:
        if not n.endswith('.xml'):
            continue
        p = os.path.join(root, n)
        with open(p, encoding='utf-8') as f:
            text = orig = f.read()
        text = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
        if in_values:
            text = re.sub(r'<macro name="[^"]+">[^<]*</macro>', '', text)
            text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
            text = re.sub(r'<id name="([^"]+)">[^<]*</id>', r'<item type="id" name="\1"/>', text)
            text = re.sub(r'<attr\b[^>]*name="android:[^"]+"[^>]*>',
                          lambda m: re.sub(r'\s+format="[^"]*"', '', m.group(0)), text)
            text = re.sub(r'<dimen name="([^"]+)">(-?[0-9.]+%)</dimen>',
                          r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
            text = text.replace('<attr name="android:lStar"/>', '<attr name="android_lStar" format="float"/>')
        else:
            text = text.replace('="@id/', '="@+id/')
        if text != orig:
            with open(p, 'w', encoding='utf-8') as f:
                f.write(text)
