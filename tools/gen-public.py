#!/usr/bin/env python3
"""Writes src/main/res/values/public.xml: pins every resource that exists (in src/main/res or an AAR's res)
to the number the code's id holders give it, so that the numbers in the code keep their meaning.
Usage: gen-public.py ROOT TARGET   (tools/android-prep.sh runs it before aapt; the file is committed)

Holders are the classes with `static int name = 0x7f......;` fields (ViewIds*, LayoutRes*, ...). The type of a
number is its second byte: 01 anim, 04 attr, 06 color, 08 drawable, 0a id, 0d layout, 12 string, 13 style,
15 xml. aapt1 needs attr at type 01, so anim and attr are written swapped here and tools/res-retype.py swaps
them back in the built apk and R. Every type the code's numbers use is pinned by at least one entry (ANCHORS),
so that no other type takes its slot.
"""
import collections, glob, os, re, sys

TYPES = {0x01: 'anim', 0x04: 'attr', 0x06: 'color', 0x07: 'dimen', 0x08: 'drawable', 0x0a: 'id',
         0x0d: 'layout', 0x12: 'string', 0x13: 'style', 0x15: 'xml'}
AAPT_TYPE = {0x01: 0x04, 0x04: 0x01}
# types the code uses by number but with no named holder entry: pinned by their first name (as AGP orders them)
ANCHORS = [('attr', 'actionBarDivider', 0x7f040000), ('dimen', 'abc_action_bar_content_inset_material', 0x7f070000)]
VALUE_TAGS = {'string': 'string', 'color': 'color', 'drawable': 'drawable', 'dimen': 'dimen', 'style': 'style',
              'attr': 'attr', 'id': 'id'}


def holder_numbers(java_root):
    pins = {}
    pattern = re.compile(r'static (?:final )?int (\w+) = (0x7[fF][0-9a-fA-F]{6}|21\d{8})\b')
    for path in glob.glob(os.path.join(java_root, '**', '*.java'), recursive=True):
        with open(path, encoding='utf-8', errors='replace') as f:
            for name, value in pattern.findall(f.read()):
                number = int(value, 0)
                kind = TYPES.get((number >> 16) & 0xff)
                if kind:
                    pins.setdefault((kind, name), number)
    return pins


def existing(res_dirs):
    found = collections.defaultdict(set)  # type -> names (with '.' as written)
    for res in res_dirs:
        for folder in os.listdir(res):
            kind = folder.split('-')[0]
            for path in glob.glob(os.path.join(res, folder, '*')):
                base = os.path.basename(path).split('.')[0]
                if kind != 'values':
                    found[kind].add(base)
                if path.endswith('.xml'):
                    with open(path, encoding='utf-8', errors='replace') as f:
                        text = f.read()
                    found['id'].update(re.findall(r'"@\+id/([\w.]+)"', text))
                    if kind == 'values':
                        for tag, name in re.findall(r'<(\w+)\b[^>]*?\sname="([^"]+)"', text):
                            if tag in VALUE_TAGS and not name.startswith('android:'):
                                found[VALUE_TAGS[tag]].add(name)
                        for kind2, name in item_types(text):
                            found[kind2].add(name)
    return found


def item_types(text):
    """(type, name) of each <item type=".." name=".."> in a values file, in either attribute order."""
    out = []
    for tag in re.findall(r'<item\b[^>]*>', text):
        t, n = re.search(r'\stype="(\w+)"', tag), re.search(r'\sname="([^"]+)"', tag)
        if t and n:
            out.append((t.group(1), n.group(1)))
    return out


def values_ids(res_dirs):
    names = set()
    for res in res_dirs:
        for path in glob.glob(os.path.join(res, 'values*', '*.xml')):
            if os.path.basename(path) == 'public.xml':
                continue
            with open(path, encoding='utf-8', errors='replace') as f:
                text = f.read()
            names.update(n for k, n in item_types(text) if k == 'id')
    return names


def main(root, target):
    pins = holder_numbers(os.path.join(root, 'src', 'main', 'java'))
    res_dirs = [os.path.join(root, 'src', 'main', 'res')] + sorted(glob.glob(os.path.join(target, 'aar', '*', 'res')))
    found = existing([d for d in res_dirs if os.path.isdir(d)])
    in_values = values_ids([d for d in res_dirs if os.path.isdir(d)])
    lines, taken, id_items = [], set(), []
    entries = [(k, n, v) for (k, n), v in pins.items()] + ANCHORS
    for kind, name, number in sorted(entries, key=lambda e: e[2]):
        by_flat = {n.replace('.', '_'): n for n in found.get(kind, ())}
        real = by_flat.get(name)
        if real is None or number in taken:
            continue
        taken.add(number)
        if kind == 'id' and real not in in_values:  # aapt1 pins only ids that a values file declares
            id_items.append('    <item type="id" name="%s" />' % real)
        t = (number >> 16) & 0xff
        aapt_number = (number & 0xff00ffff) | (AAPT_TYPE.get(t, t) << 16)
        lines.append('    <public type="%s" name="%s" id="0x%08x" />' % (kind, real, aapt_number))
    text = ('<?xml version="1.0" encoding="utf-8"?>\n<!-- Written by tools/gen-public.py from the id holders: '
            'anim and attr in aapt1 space (types 04 and 01), see tools/res-retype.py. -->\n<resources>\n'
            + '\n'.join(id_items + lines) + '\n</resources>\n')
    out = os.path.join(root, 'src', 'main', 'res', 'values', 'public.xml')
    old = open(out, encoding='utf-8').read() if os.path.exists(out) else None
    if text != old:
        with open(out, 'w', encoding='utf-8') as f:
            f.write(text)
    print('gen-public: %d of %d holder names pinned' % (len(lines) - len(ANCHORS), len(pins)))


if __name__ == '__main__':
    main(sys.argv[1], sys.argv[2])
