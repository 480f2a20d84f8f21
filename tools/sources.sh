#!/bin/bash
# Called by Maven as: sources.sh <basedir> <out dir>. Lays out the sources that the build compiles:
# a link to every file of src/main/java and stubs/src, less the files that tools/excluded.txt names
# (each with the reason it is still out of the build; README.md, "Left out of the build").
set -euo pipefail
BASE=$1 OUT=$2
rm -rf "$OUT" && mkdir -p "$OUT"
cd "$BASE"
find src/main/java $(ls -d stubs/src 2>/dev/null) -type f \( -name '*.java' -o -name "*.kt" \) | sort > "$OUT.all"
sed -e 's/[[:space:]].*//' -e '/^$/d' -e '/^#/d' tools/excluded.txt | sort -u > "$OUT.excluded"
comm -23 "$OUT.all" "$OUT.excluded" | while read -r f; do
  rel=${f#src/main/java/}; rel=${rel#stubs/src/}
  mkdir -p "$OUT/$(dirname "$rel")"
  ln -s "$BASE/$f" "$OUT/$rel"
done
echo "sources: $(find "$OUT" -type l | wc -l) files in the build, $(wc -l < "$OUT.excluded") left out"
