#!/usr/bin/env bash
# Copies src/main/java into the build's source folder, less the first-commit files that README.md lists
# as out of the build (lines "- `src/main/java/...`: reason").
# usage: select-sources.sh <project-root> <out-dir>
set -euo pipefail
root=$1; out=$2
rm -rf "$out"; mkdir -p "$out"
sed -n 's/^- `src\/main\/java\/\([^`]*\)`.*/\1/p' "$root/README.md" | sort -u > "$out.excluded"
(cd "$root/src/main/java" && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's|^\./||' | sort \
  | comm -23 - "$out.excluded" | while read -r f; do mkdir -p "$out/$(dirname "$f")"; ln -s "$root/src/main/java/$f" "$out/$f"; done)
