#!/usr/bin/env python3
"""Writes an R class per library package: the names in that library's R.txt, with the app's final ids.

Usage: library-r.py <app R.txt> <out dir> <package=R.txt>...
"""
import collections, os, sys

def read(path):
    rows = collections.OrderedDict()
    with open(path, encoding='utf-8') as f:
        for line in f:
            parts = line.split(None, 3)
            if len(parts) == 4:
                rows[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return rows

final = read(sys.argv[1])
out = sys.argv[2]
done = set()
for arg in sys.argv[3:]:
    pkg, rtxt = arg.split('=', 1)
    if pkg in done or pkg == 'com.melvalia.today.fun':
        continue
    done.add(pkg)
    by_type = collections.defaultdict(list)
    for (typ, name) in read(rtxt):
        if (typ, name) in final:
            kind, value = final[(typ, name)]
            by_type[typ].append((kind, name, value))
    lines = [f'package {pkg};', '', 'public final class R {']
    for typ, rows in by_type.items():
        lines.append(f'  public static final class {typ} {{')
        for kind, name, value in rows:
            jtype = 'int[]' if kind == 'int[]' else 'int'
            lines.append(f'    public static final {jtype} {name} = {value};')
        lines.append('  }')
    lines.append('}')
    d = os.path.join(out, *pkg.split('.'))
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, 'R.java'), 'w', encoding='utf-8') as f:
        f.write('\n'.join(lines) + '\n')
