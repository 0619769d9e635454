#!/usr/bin/env python3
"""Prints README's list of first-commit files still outside the build, from pom.xml's exclude groups."""
import re
pom = open("pom.xml", encoding="utf-8").read()
block = pom[pom.index("<excludes>"):pom.index("</excludes>")]
for group, files in re.findall(r"<!-- group: ([^>]*?) -->((?:\s*<exclude>[^<]*</exclude>(?:<!--[^>]*-->)?)*)", block):
    files = re.findall(r"<exclude>([^<]*)</exclude>", files)
    if files:
        print(f"- {group} ({len(files)}): " + ", ".join(f.replace("com/example/rensarel/", "") for f in files))
