#!/usr/bin/env bash
# Debian aapt (v1): merges the app's res and every AAR's res/, writes R.java for the app, its SDK packages
# and the AAR packages, a resource APK, and Robolectric's test_config.properties.
# usage: aapt.sh <aars-dir> <src-main-dir> <build-dir> <test-classes-dir>
set -euo pipefail
aars=$1; main=$2; build=$3; testcls=$4
here=$(dirname "$0")
app=com.lanberex.findnow
# the SDK packages of this source tree that use an R of their own
own="com.evtetra.sdk com.teldetro.aresx com.teldetro.desk360 com.teldetro.momus kairos.core"
# R classes kept in the sources with fixed ids
kept=":androidx.recyclerview:"
fw=/usr/share/android-framework-res/framework-res.apk
gen=$build/generated-sources/r; out=$build/res-out; san=$build/aar-res
rm -rf "$gen" "$out" "$san"; mkdir -p "$gen" "$out" "$san" "$testcls/com/android/tools"
sargs=(-S "$main/res"); pkgs=($own)
for d in $(cat "$aars/.list"); do
  [ -d "$aars/$d/res" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aars/$d/AndroidManifest.xml" | head -1)
  python3 "$here/sanitize-res.py" "$aars/$d/res" "$san/$d"
  sargs+=(-S "$san/$d")
  [ -f "$aars/$d/classes.jar" ] || continue
  uses=$(unzip -p "$aars/$d/classes.jar" | grep -ac "${pkg//.//}/R\\\$" || true)
  [ "$uses" -gt 0 ] || continue
  case "$kept" in *":$pkg:"*) ;; *) pkgs+=("$pkg");; esac
done
cp "$main/AndroidManifest.xml" "$out/AndroidManifest.xml"
assets=(); [ -d "$main/assets" ] && assets=(-A "$main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$out/AndroidManifest.xml" -I "$fw" "${sargs[@]}" "${assets[@]}" \
  -J "$gen" -F "$out/resources.ap_"
# library R classes: small subclasses of the app's R (field lookup walks superclasses)
appr=$gen/${app//.//}/R.java
python3 "$here/fix-r.py" "$appr" "$san"/*.removed-attrs
sed -i 's/public static final class /public static class /' "$appr"
kinds=$(sed -n 's/.*public static class \([a-z_]*\) {.*/\1/p' "$appr")
for pkg in $(printf '%s\n' "${pkgs[@]}" | sort -u); do
  [ "$pkg" = "$app" ] && continue
  f=$gen/${pkg//.//}/R.java; mkdir -p "$(dirname "$f")"
  { echo "package $pkg;"; echo "public final class R {"
    for k in $kinds; do echo "  public static final class $k extends $app.R.$k {}"; done
    echo "}"; } > "$f"
done
cat > "$testcls/com/android/tools/test_config.properties" <<P
android_merged_manifest=$out/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_custom_package=$app
P
