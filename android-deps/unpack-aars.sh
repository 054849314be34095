#!/usr/bin/env bash
# Unpacks every AAR copied by dependency:copy-dependencies into its own folder (res/, AndroidManifest.xml, ...)
# and merges all classes.jar (+ libs/*.jar) into this module's target/classes, so the module's jar = all AAR classes.
set -euo pipefail
src=$1; out=$2; classes=$3
# nothing to do when no AAR is newer than the last unpacking
if [ -f "$out/.list" ] && [ -z "$(find "$src" -name '*.aar' -newer "$out/.list")" ] && [ -d "$classes/androidx" ]; then exit 0; fi
rm -rf "$out"; mkdir -p "$out" "$classes"
for f in "$src"/*.aar; do
  n=$(basename "$f" .aar)
  mkdir -p "$out/$n"
  unzip -q -o "$f" -d "$out/$n" -x lint.jar annotations.zip 'jni/*'
  for j in "$out/$n"/classes.jar "$out/$n"/libs/*.jar; do
    [ -f "$j" ] && unzip -q -o "$j" -d "$classes" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'module-info.class' 'META-INF/versions/*/module-info.class'
  done
done
# record resolution order of AARs (for aapt -S priority)
ls "$out" > "$out/.list"
