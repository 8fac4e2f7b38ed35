#!/usr/bin/env python3
"""Build step (tools/resources.sh): readies the res/ of the androidx-era libraries to link under
Debian's aapt v1 beside the support-28 ones, which take priority where both name a resource.
  strip-res OUT --support RES... --androidx RES...   copies each androidx res/ into OUT/N:
    - an enum or flag attr that the support libraries define already is left out (aapt v1 refuses
      an enum or flag attr defined twice; the same-named styleables merge, so their indexes stay);
    - <id name=".."/> becomes <item type="id" name=".."/> (aapt v1 knows no <id> tag);
    - a layout that a support library holds under the same name (e.g. abc_screen_simple, which
      names android.support or androidx widget classes) is kept as NAME_androidx; prints the
      renamed layouts to OUT/renamed.txt and each copy's folder to stdout.
  patch-r OUT R.java...   points the layout fields of the androidx packages' R at their own copies."""
import os
import re
import shutil
import sys

ATTR = re.compile(r'<attr\b[^>]*?\bname="([^"]+)"[^>]*?(?<!/)>(.*?)</attr>', re.S)
STYLEABLE = re.compile(r'<declare-styleable\s+name="([^"]+)"[^>]*>(.*?)</declare-styleable>', re.S)


def is_enum(body):
    return re.search(r'<(enum|flag)\b', body) is not None


def files(res, prefix, ext=".xml"):
    for d in sorted(os.listdir(res)):
        if d == prefix or d.startswith(prefix + "-"):
            for f in sorted(os.listdir(os.path.join(res, d))):
                if f.endswith(ext):
                    yield os.path.join(res, d, f)


def read(path):
    with open(path, encoding="utf-8") as f:
        return f.read()


def strip_res(out, support, androidx):
    enums, styleables, layouts = set(), {}, set()
    for res in support:
        for f in files(res, "values"):
            text = read(f)
            enums |= {m.group(1) for m in ATTR.finditer(text) if is_enum(m.group(2))}
            for m in STYLEABLE.finditer(text):
                styleables.setdefault(m.group(1), set()).update(re.findall(r'<attr\b[^>]*?\bname="([^"]+)"', m.group(2)))
        for f in files(res, "layout"):
            layouts.add(os.path.basename(f)[:-4])
    renamed = set()
    copies = []
    for i, res in enumerate(androidx):
        dest = os.path.join(out, str(i))
        shutil.rmtree(dest, ignore_errors=True)
        shutil.copytree(res, dest)
        copies.append(dest)
        for f in list(files(dest, "layout")):
            name = os.path.basename(f)[:-4]
            if name in layouts:
                os.rename(f, os.path.join(os.path.dirname(f), name + "_androidx.xml"))
                renamed.add(name)
        defined = set()
        for f in files(dest, "values"):
            text = read(f).replace("<id name=", '<item type="id" name=')
            text = re.sub(r'(<item type="id" name="[^"]+")\s*/>', r'\1/>', text)

            def styleable(m):
                shared = styleables.get(m.group(1), set())

                def attr(a):
                    if a.group(1) in enums and is_enum(a.group(2)):
                        return "" if a.group(1) in shared else '<attr name="%s"/>' % a.group(1)
                    return a.group(0)
                return m.group(0).replace(m.group(2), ATTR.sub(attr, m.group(2)))
            text = STYLEABLE.sub(styleable, text)
            text = ATTR.sub(lambda a: "" if a.group(1) in enums and is_enum(a.group(2)) else a.group(0), text)
            defined |= {m.group(1) for m in ATTR.finditer(text) if is_enum(m.group(2))}
            with open(f, "w", encoding="utf-8") as w:
                w.write(text)
        enums |= defined    # a later androidx library does not define them again either
    pattern = re.compile(r'@layout/(%s)\b' % "|".join(sorted(renamed))) if renamed else None
    for dest in copies:
        for root, _, names in os.walk(dest):
            for n in names:
                path = os.path.join(root, n)
                if pattern and n.endswith(".xml"):
                    text = read(path)
                    new = pattern.sub(r'@layout/\1_androidx', text)
                    if new != text:
                        with open(path, "w", encoding="utf-8") as w:
                            w.write(new)
        print(dest)
    with open(os.path.join(out, "renamed.txt"), "w") as w:
        w.write("\n".join(sorted(renamed)) + "\n")


def patch_r(out, sources):
    renamed = [n for n in read(os.path.join(out, "renamed.txt")).split() if n]
    for path in sources:
        text = read(path)
        block = re.search(r'public static final class layout \{(.*?)\n    \}', text, re.S)
        if not block:
            continue
        body = block.group(1)
        ids = dict(re.findall(r'public static final int (\w+)=(0x[0-9a-f]+);', body))
        for name in renamed:
            if name in ids and name + "_androidx" in ids:
                body = body.replace("int %s=%s;" % (name, ids[name]), "int %s=%s;" % (name, ids[name + "_androidx"]))
        with open(path, "w", encoding="utf-8") as w:
            w.write(text.replace(block.group(1), body))


if __name__ == "__main__":
    if sys.argv[1] == "strip-res":
        a = sys.argv[2:]
        strip_res(a[0], a[a.index("--support") + 1:a.index("--androidx")], a[a.index("--androidx") + 1:])
    else:
        patch_r(sys.argv[2], sys.argv[3:])
