#!/usr/bin/env python3
"""Writes an R class per library package: the names in that library's R.txt, with the app's final ids.

The code may also read app resources through R classes of other packages (an import of that R, a
qualified `pkg.R.type.name`, or `R` used in a package with no R of its own). Each such package gets an R class too, or its library R gets the names,
holding every name the sources read through it, with the app's id.

Usage: library-r.py <app R.txt> <out dir> [--sources <dir>]... <package=R.txt>...
"""
import collections, os, re, sys

APP = 'com.melvalia.today.fun'

def read(path):
    rows = collections.OrderedDict()
    with open(path, encoding='utf-8') as f:
        for line in f:
            parts = line.split(None, 3)
            if len(parts) == 4:
                rows[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return rows

IMPORT = re.compile(r'^\s*import\s+([\w.`]+)\.R\s*;?\s*$', re.M)
PACKAGE = re.compile(r'^\s*package\s+([\w.`]+)', re.M)
USE = re.compile(r'(?<![\w$.])((?:[\w`]+\.)*)R\.(\w+)\.(\w+)')
JAVA_NAME = re.compile(r'^[A-Za-z_$][\w$]*(\.[A-Za-z_$][\w$]*)*$')

def read_sources(roots):
    """(package, type, name) for every R field the sources read through a package other than the app's."""
    used = set()
    for root in roots:
        for dirpath, _, names in os.walk(root):
            for n in names:
                if not n.endswith(('.java', '.kt')) or n.startswith('R$'):
                    continue
                with open(os.path.join(dirpath, n), encoding='utf-8', errors='replace') as f:
                    text = f.read()
                m = PACKAGE.search(text)
                own = m.group(1).replace('`', '') if m else ''
                m = IMPORT.search(text)
                imported = m.group(1).replace('`', '') if m else None
                for m in USE.finditer(text):
                    pkg = m.group(1).replace('`', '').rstrip('.') or imported or own
                    if pkg and pkg != APP and pkg != 'android' and JAVA_NAME.match(pkg):
                        used.add((pkg, m.group(2), m.group(3)))
    return used

args = sys.argv[1:]
final = read(args.pop(0))
out = args.pop(0)
sources = []
while args and args[0] == '--sources':
    args.pop(0)
    sources.append(args.pop(0))

classes = collections.OrderedDict()  # package -> type -> name -> (kind, value)
for arg in args:
    pkg, rtxt = arg.split('=', 1)
    if pkg in classes or pkg == APP:
        continue
    by_type = classes.setdefault(pkg, collections.OrderedDict())
    for (typ, name) in read(rtxt):
        if (typ, name) in final:
            by_type.setdefault(typ, collections.OrderedDict())[name] = final[(typ, name)]

for pkg, typ, name in sorted(read_sources(sources)):
    if (typ, name) in final:
        by_type = classes.setdefault(pkg, collections.OrderedDict())
        by_type.setdefault(typ, collections.OrderedDict())[name] = final[(typ, name)]

for pkg, by_type in classes.items():
    lines = [f'package {pkg};', '', 'public final class R {']
    for typ, rows in by_type.items():
        lines.append(f'  public static final class {typ} {{')
        for name, (kind, value) in rows.items():
            jtype = 'int[]' if kind == 'int[]' else 'int'
            lines.append(f'    public static final {jtype} {name} = {value};')
        lines.append('  }')
    lines.append('}')
    d = os.path.join(out, *pkg.split('.'))
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, 'R.java'), 'w', encoding='utf-8') as f:
        f.write('\n'.join(lines) + '\n')
