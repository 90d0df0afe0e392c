#!/usr/bin/env python3
"""Post-processes aapt1's R.java files. Usage: r-patch.py R_DIR ANDROID_ALL_JAR

- strips the javadoc aapt writes (26 packages x 45k lines otherwise);
- puts back the framework attrs that tools/aar-res-fix.py removed from styleables (android:lStar: newer than
  the API 29 framework-res that aapt1 reads), with the id android.R$attr has in android-all, so that library
  code reading R.styleable.X_android_lStar finds the field and obtainStyledAttributes the attr.
"""
import glob, os, re, subprocess, sys


def framework_attr_ids(jar, names):
    out = subprocess.run(['javap', '-constants', '-classpath', jar, 'android.R$attr'],
                         check=True, capture_output=True, text=True).stdout
    ids = {}
    for name in names:
        m = re.search(r'public static final int %s = (-?\d+);' % name, out)
        if not m:
            sys.exit('r-patch: android.R$attr.%s not in %s' % (name, jar))
        ids[name] = int(m.group(1)) & 0xffffffff
    return ids


def add_attr(text, styleable, attr, attr_id):
    m = re.search(r'(public static final int\[\] %s = \{)([^}]*)(\};)' % re.escape(styleable), text)
    if not m or re.search(r'\b%s_android_%s\b' % (re.escape(styleable), attr), text):
        return text
    ids = [int(v, 16) for v in re.findall(r'0x[0-9a-fA-F]+', m.group(2))]
    pos = sum(1 for v in ids if v < attr_id)
    ids.insert(pos, attr_id)
    body = '\n            ' + ', '.join('0x%08x' % v for v in ids) + '\n        '
    text = text[:m.start(2)] + body + text[m.end(2):]

    def shift(f):
        n = int(f.group(2))
        return '%s%d;' % (f.group(1), n + 1 if n >= pos else n)
    text = re.sub(r'(public static final int %s_\w+ = )(\d+);' % re.escape(styleable), shift, text)
    field = '        public static final int %s_android_%s = %d;\n' % (styleable, attr, pos)
    end = text.index('\n', m.start()) + 1
    close = text.index('};', end) + 3
    return text[:close] + field + text[close:]


def main(r_dir, jar):
    removed = set()
    for path in glob.glob(os.path.join(r_dir, '..', '..', 'aar', '*', 'removed-attrs.txt')):
        with open(path) as f:
            removed.update(tuple(line.split()) for line in f if line.strip())
    ids = framework_attr_ids(jar, {a.split(':')[1] for _, a in removed}) if removed else {}
    for path in glob.glob(os.path.join(r_dir, '**', 'R.java'), recursive=True):
        with open(path, encoding='utf-8') as f:
            text = f.read()
        text = re.sub(r'[ \t]*/\*\*.*?\*/\n', '', text, flags=re.S)
        for styleable, attr in sorted(removed):
            name = attr.split(':')[1]
            text = add_attr(text, styleable, name, ids[name])
        with open(path, 'w', encoding='utf-8') as f:
            f.write(text)


if __name__ == '__main__':
    main(sys.argv[1], sys.argv[2])
