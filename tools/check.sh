#!/usr/bin/env bash
# Developer aid: compiles the given .java files alone against the library class path and the
# classes built so far (target/classes), without writing into target/. Usage: tools/check.sh FILE...
root=$(cd "$(dirname "$0")/.." && pwd)
out=$(mktemp -d)
cp="$root/target/classes:$(cat "$root/target/cp.txt")"
srcs="$root/src/main/java:$root/stubs/libs:$root/target/generated-sources/r"
javac -nowarn -encoding UTF-8 -proc:none -implicit:none -Xmaxerrs 500 -d "$out" -cp "$cp" -sourcepath "$srcs" "$@" 2>&1 | grep -v '^Note:'
rm -rf "$out"
