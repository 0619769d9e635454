#!/usr/bin/env python3
"""Writes the compose-resources string file from build/compose-strings.tsv and checks it.

Each TSV line is `key<TAB>text` (a text may begin or end with spaces). The file is `version:0`, then
one `string|<key>|<base64 of the UTF-8 text>` line per entry, in TSV order. The check reads every
(offset, length) that the accessors in design/resources/String*_commonMain.kt give and asserts it
holds exactly the entry of its own key.

Usage: compose-strings.py [project dir]
"""
import base64, glob, os, re, sys

root = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else ".")
base = "composeResources/com.example.rensarel.design.resources/"
out = os.path.join(root, "src/main/resources", base, "values/strings.commonMain.cvr")
with open(os.path.join(root, "build/compose-strings.tsv"), encoding="utf-8") as f:
    entries = [line.rstrip("\n").split("\t", 1) for line in f if line.strip()]
data = "version:0\n" + "".join(
    f"string|{k}|{base64.b64encode(t.encode()).decode()}\n" for k, t in entries)
os.makedirs(os.path.dirname(out), exist_ok=True)
with open(out, "w", encoding="ascii", newline="") as f:
    f.write(data)

raw, texts, errors, seen = data.encode(), dict(entries), [], set()
for src in glob.glob(os.path.join(root, "src/main/java/com/example/rensarel/design/resources/String*_commonMain.kt")):
    code = open(src, encoding="utf-8").read()
    for m in re.finditer(r'"string:(\w+)".*?strings\.commonMain\.cvr", (\d+), (\d+)\)', code, re.S):
        key, offset, length = m.group(1), int(m.group(2)), int(m.group(3))
        seen.add(key)
        span = raw[offset:offset + length].decode("ascii", "replace")
        parts = span.split("|")
        if len(parts) != 3 or parts[:2] != ["string", key] or key not in texts \
                or base64.b64decode(parts[2]).decode() != texts[key]:
            errors.append(f"{key} at {offset},{length}: {span!r}")
errors += [f"{k}: in the TSV, no accessor" for k in texts if k not in seen]
print("\n".join(errors) or f"{out}: {len(seen)} entries, every accessor reads its own")
sys.exit(1 if errors else 0)
