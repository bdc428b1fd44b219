#!/usr/bin/env bash
# Compiles every first-commit source file (src/main/java, in the build or not) with the stubs and the
# generated R, and lists the errors per file: target/fullcompile/errors.txt, a summary on stdout.
set -uo pipefail
cd "$(dirname "$0")/.."
mvn -q generate-sources dependency:build-classpath -Dmdep.outputFile=target/cp.txt -Dmdep.includeScope=compile >/dev/null || exit 1
out=target/fullcompile; rm -rf $out; mkdir -p $out/classes
find src/main/java stubs target/generated-sources/r -name '*.java' > $out/files.txt
javac -encoding UTF-8 -nowarn -Xmaxerrs 1000000 -proc:none -d $out/classes \
  -cp "target/classes:$(cat target/cp.txt)" @$out/files.txt > $out/errors.txt 2>&1
grep -oE '^[^ ]+\.java:[0-9]+: error' $out/errors.txt | sed 's/:[0-9]*: error//' | sort | uniq -c | sort -rn > $out/per-file.txt
echo "files with errors: $(wc -l < $out/per-file.txt)   errors: $(grep -c ': error' $out/errors.txt)"
echo "per file: $out/per-file.txt   all: $out/errors.txt"
