#!/usr/bin/env python3
"""Finds the source files (first-commit files and stubs) that compile together today and writes the rest into pom.xml's
compiler excludes (between the EXCLUDES markers). Run tools/fullcompile.sh first (it makes the class path)."""
import re, subprocess, os
os.chdir(os.path.join(os.path.dirname(os.path.abspath(__file__)), ".."))
cp = "target/aar-classes:" + open("target/cp.txt").read().strip()
ROOTS = ("src/main/java/", "stubs/")
src = sorted(os.path.join(d, f) for r in ROOTS for d, _, fs in os.walk(r) for f in fs if f.endswith(".java"))
extra = [os.path.join(d, f) for d, _, fs in os.walk("target/fullcompile/r") for f in fs if f.endswith(".java")]
out = set(p for p in src if p.count(".") > 1)          # A.2.java pieces never build on their own
while True:
    files = [p for p in src if p not in out] + extra
    open("target/inc-files.txt", "w").write("\n".join(files))
    r = subprocess.run(["javac", "-encoding", "UTF-8", "-nowarn", "-Xmaxerrs", "1000000", "-proc:none", "-d",
                        "target/inc-classes", "-cp", cp, "@target/inc-files.txt"], capture_output=True, text=True)
    bad = set(re.findall(r"^((?:src/main/java|stubs)/\S+\.java):\d+: error", r.stdout + r.stderr, re.M))
    other = set(re.findall(r"^(\S+\.java):\d+: error", r.stdout + r.stderr, re.M)) - bad
    if other:
        print("errors outside src/main/java:", sorted(other)); print((r.stdout + r.stderr)[:3000]); break
    if not bad:
        break
    out |= bad
    print(f"excluded {len(out)}, in {len(src) - len(out)}")
pom = open("pom.xml").read()
rel = lambda p: next(p[len(r):] for r in ROOTS if p.startswith(r))
block = "".join(f"            <exclude>{rel(p)}</exclude>\n" for p in sorted(out))
pom = re.sub(r"(<!-- EXCLUDES BEGIN -->\n).*?(<!-- EXCLUDES END -->)", lambda m: m.group(1) + block + m.group(2), pom, flags=re.S)
open("pom.xml", "w").write(pom)
open("target/excluded.txt", "w").write("\n".join(sorted(out)) + "\n")
print(f"in the build: {len(src) - len(out)} of {len(src)}")
