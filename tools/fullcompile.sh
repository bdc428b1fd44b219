#!/usr/bin/env bash
# Compiles every first-commit source file (src/main/java, in the build or not) with the stubs and the
# generated R, and lists the errors per file: target/fullcompile/errors.txt, a summary on stdout.
set -uo pipefail
cd "$(dirname "$0")/.."
# OUT=dir keeps a run apart from others going on at the same time.
out=${OUT:-target/fullcompile}; rm -rf $out; mkdir -p $out/classes
[ -f target/cp.txt ] || mvn -q generate-sources dependency:build-classpath -Dmdep.outputFile=target/cp.txt -Dmdep.includeScope=compile >/dev/null || exit 1
R_OUT=$out/r APK_OUT=$out/res.ap_ bash tools/aapt.sh || { echo "aapt failed"; exit 1; }
find src/main/java stubs $out/r -name '*.java' > $out/files.txt
javac -encoding UTF-8 -nowarn -Xmaxerrs 1000000 -proc:none -d $out/classes \
  -cp "target/aar-classes:$(cat target/cp.txt)" @$out/files.txt > $out/errors.txt 2>&1
grep -oE '^[^ ]+\.java:[0-9]+: error' $out/errors.txt | sed 's/:[0-9]*: error//' | sort | uniq -c | sort -rn > $out/per-file.txt
echo "files with errors: $(wc -l < $out/per-file.txt)   errors: $(grep -c ': error' $out/errors.txt)"
echo "per file: $out/per-file.txt   all: $out/errors.txt"
