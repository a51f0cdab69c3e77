#!/usr/bin/env python3
"""Writes values/ids.xml (every @+id used in a layout, declared once, as aapt v1 needs) and
values/public.xml (the drawable and view ids of the first commit's R tables, for each such resource
that exists) into the folder given first; the other arguments are the res folders aapt reads."""
import glob, os, re, sys

out, res_dirs = sys.argv[1], sys.argv[2:]
root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
src = os.path.join(root, "src/main/java")

def table(kind):
    ids = {}
    for path in glob.glob(os.path.join(src, "**", "R$%s.java" % kind), recursive=True):
        for name, value in re.findall(r"int\s+(\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)", open(path).read()):
            ids[name] = int(value, 0)
    return ids

plus_ids, value_ids, drawables = set(), set(), set()
for res in res_dirs:
    for path in glob.glob(os.path.join(res, "*", "*.xml")) + glob.glob(os.path.join(res, "*", "*.png")) \
            + glob.glob(os.path.join(res, "*", "*.jpg")) + glob.glob(os.path.join(res, "*", "*.webp")):
        folder = os.path.basename(os.path.dirname(path))
        if folder.startswith("drawable"):
            drawables.add(os.path.basename(path).split(".")[0])
        if not path.endswith(".xml"):
            continue
        text = open(path, encoding="utf-8", errors="replace").read()
        plus_ids.update(re.findall(r"@\+id/([\w.]+)", text))
        if folder.startswith("values"):
            value_ids.update(re.findall(r"<item[^>]*type=\"id\"[^>]*name=\"([\w.]+)\"", text))
            value_ids.update(re.findall(r"<item[^>]*name=\"([\w.]+)\"[^>]*type=\"id\"", text))
            drawables.update(re.findall(r"<drawable\s+name=\"(\w+)\"", text))

os.makedirs(out, exist_ok=True)
with open(os.path.join(out, "ids.xml"), "w") as f:
    f.write("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n")
    for name in sorted(plus_ids - value_ids):
        if "." not in name:
            f.write('  <item type="id" name="%s"/>\n' % name)
    f.write("</resources>\n")
with open(os.path.join(out, "public.xml"), "w") as f:
    f.write("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n")
    for kind, existing in (("drawable", drawables), ("id", plus_ids | value_ids)):
        for name, value in sorted(table(kind).items(), key=lambda kv: kv[1]):
            if name in existing:
                f.write('  <public type="%s" name="%s" id="0x%08x"/>\n' % (kind, name, value))
    f.write("</resources>\n")
