#!/usr/bin/env python3
"""Rewrites an unpacked AAR's res folder (written for aapt2 and SDK 34+) in place so that aapt1 with the
API 29 framework accepts it. Usage: aar-res-fix.py AAR_RES_DIR

- folders qualified -v30 and above are removed (they use framework resources API 29 lacks);
- <macro name="m">v</macro> is dropped and every @macro/m is replaced by v;
- <id name="x"/> becomes <item type="id" name="x"/>; <dimen>30%</dimen> becomes <item type="dimen">;
- in <declare-styleable>, <attr name="android:x" format=".."/> loses its format, and repeated attrs go;
- a layout's forward @id/x (defined later in the file) becomes @+id/x;
- android:lStar (API 31, the only newer framework attr the AARs use) is removed everywhere;
  the styleables that held it are listed in removed-attrs.txt beside res/, and tools/r-patch.py puts it back
  into their R.styleable arrays.
"""
import os, re, shutil, sys

NEWER_ATTRS = ('lStar',)


def qualifier_api(folder):
    m = re.search(r'-v(\d+)$', folder)
    return int(m.group(1)) if m else 0


def main(res):
    for folder in list(os.listdir(res)):
        if qualifier_api(folder) >= 30:
            shutil.rmtree(os.path.join(res, folder))
    files = [os.path.join(dp, f) for dp, _, fs in os.walk(res) for f in fs if f.endswith('.xml')]
    texts = {}
    for path in files:
        with open(path, encoding='utf-8') as f:
            texts[path] = f.read()
    macros = {}
    macro_re = re.compile(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>\s*', re.S)
    for path, text in texts.items():
        for name, value in macro_re.findall(text):
            macros[name] = value.strip()
        texts[path] = macro_re.sub('', text)
    for _ in range(5):  # macros may name macros
        for name, value in macros.items():
            macros[name] = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), value)
    removed = set()
    for path, text in texts.items():
        orig = text
        text = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], text)
        text = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
        text = re.sub(r'<id\s+name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
        text = re.sub(r'<dimen\s+name="([^"]+)"\s*>([^<]*%)</dimen>', r'<item type="dimen" name="\1">\2</item>', text)
        for attr in NEWER_ATTRS:
            for styleable in re.findall(r'<declare-styleable\s+name="([^"]+)"[^>]*>(?:(?!</declare-styleable>).)*?'
                                        r'<attr\s+name="android:%s"' % attr, text, flags=re.S):
                removed.add('%s android:%s' % (styleable, attr))
            text = re.sub(r'\s*<attr\s+name="android:%s"[^>]*/>' % attr, '', text)
            text = re.sub(r'\s*<item\s+name="android:%s"[^>]*>[^<]*</item>' % attr, '', text)
            text = re.sub(r'\s+android:%s="[^"]*"' % attr, '', text)
        text = re.sub(r'<declare-styleable\b.*?</declare-styleable>', fix_styleable, text, flags=re.S)
        if os.path.basename(os.path.dirname(path)).startswith('layout'):
            text = fix_forward_ids(text)
        if text != orig:
            with open(path, 'w', encoding='utf-8') as f:
                f.write(text)
    if removed:
        with open(os.path.join(os.path.dirname(os.path.abspath(res)), 'removed-attrs.txt'), 'w') as f:
            f.write(''.join(line + '\n' for line in sorted(removed)))


def fix_styleable(m):
    seen = set()
    return re.sub(r'<attr\b[^>]*?\bname="([^"]+)"[^>]*/>|<attr\b[^>]*?\bname="([^"]+)"[^>]*>.*?</attr>',
                  lambda a: attr_any(a, seen), m.group(0), flags=re.S)


def attr_any(a, seen):
    name = a.group(1) or a.group(2)
    if name in seen:
        return ''
    seen.add(name)
    if name.startswith('android:'):
        return '<attr name="%s"/>' % name
    return a.group(0)


def fix_forward_ids(text):
    defined = set()
    out, pos = [], 0
    for m in re.finditer(r'"@(\+?)id/([\w.]+)"', text):
        out.append(text[pos:m.start()])
        plus, name = m.group(1), m.group(2)
        if plus or name not in defined:
            out.append('"@+id/%s"' % name)
        else:
            out.append(m.group(0))
        defined.add(name)
        pos = m.end()
    out.append(text[pos:])
    return ''.join(out)


if __name__ == '__main__':
    main(sys.argv[1])
