#!/usr/bin/env bash
# Called by exec-maven-plugin in the `initialize` phase, after maven-dependency-plugin has
# copied the AARs (repository layout) into target/aar/main (compile scope) and target/aar/test (all scopes).
#  1. unzips classes.jar of test-only AARs into target/aar-test-classes (main AAR classes come from module android-libs)
#  2. runs Debian's aapt over src/main/res + every AAR res/ dir -> target/security-resources.apk
#     and R.java for every library package (NOT for our own package: our R is hand-written)
#  3. writes com/android/tools/test_config.properties for Robolectric (binary resources)
# usage: aapt.sh <basedir> <builddir>
set -euo pipefail
BASE=$(cd "$1" && pwd); OUT=$(cd "$2" && pwd)
FRAMEWORK=${AAPT_FRAMEWORK:-/usr/share/android-framework-res/framework-res.apk}
MAIN_AARS=$OUT/aar/main; TEST_AARS=$OUT/aar/test
GEN=$OUT/generated-sources/aapt
TCP=$OUT/generated-test-resources/com/android/tools
APK=$OUT/security-resources.apk
MANIFEST=$BASE/src/main/AndroidManifest.xml
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install -y android-framework-res" >&2; exit 1; }
mkdir -p "$TCP"
rm -rf "$GEN"; mkdir -p "$GEN"

unz() { mkdir -p "$2"; if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2"; else (cd "$2" && jar xf "$1"); fi; }

# 0. explode every .aar next to itself (foo-1.0.aar -> foo-1.0/)
for root in "$MAIN_AARS" "$TEST_AARS"; do
  [ -d "$root" ] || continue
  find "$root" -name '*.aar' | while read -r a; do unz "$a" "${a%.aar}"; done
done

# 0b. aapt (v1) cannot read a few aapt2-era constructs found in AAR res/values: rewrite them
#   <id name="x"/>                     -> <item type="id" name="x"/>      (lifecycle 2.3, savedstate 1.1)
#   <attr format="f" name="android:a"/> -> <attr name="android:a"/>        (constraintlayout 2.1: "already defined")
find "$MAIN_AARS" -path '*/res/values*/*.xml' -exec sed -i -E \
  -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
  -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' {} +
#   forward references "@id/x" before "@+id/x" (material 1.4 layouts) -> "@+id/x"
find "$MAIN_AARS" \( -path '*/res/layout*/*.xml' -o -path '*/res/menu*/*.xml' -o -path '*/res/xml*/*.xml' \) \
  -exec sed -i -e 's#"@id/#"@+id/#g' {} +

# 1. classes of test-only AARs (surefire additionalClasspathElements)
rm -rf "$OUT/aar-test-classes"; mkdir -p "$OUT/aar-test-classes"
( cd "$TEST_AARS" && find . -name '*.aar' | sort ) | while read -r a; do
  [ -e "$MAIN_AARS/$a" ] || bash "$BASE/build/aar-classes.sh" "$TEST_AARS/$a" "$OUT/aar-test-classes"
done

# 2. resources
RES=(-S "$BASE/src/main/res")
PKGS=()
while read -r man; do
  d=$(dirname "$man")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$man" | head -1)
  hasres=no
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && { RES+=(-S "$d/res"); hasres=yes; }
  if [ $hasres = yes ] || [ -s "$d/R.txt" ]; then
    case " ${PKGS[*]:-} " in *" $pkg "*) ;; *) PKGS+=("$pkg");; esac
  fi
done < <(find "$MAIN_AARS" -name AndroidManifest.xml | sort)
ASSETS=(); [ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")
EXTRA=$(IFS=:; echo "${PKGS[*]:1}")
aapt package -f -m --auto-add-overlay \
  -M "$MANIFEST" -I "$FRAMEWORK" "${RES[@]}" "${ASSETS[@]}" \
  -J "$GEN" --custom-package "${PKGS[0]}" --extra-packages "$EXTRA" \
  -F "$APK"
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
rm -rf "$GEN/$(echo "$APP_PKG" | tr . /)/R.java"   # never let a generated R shadow the hand-written one

# 3. Robolectric build-system API (read by RobolectricTestRunner / DefaultManifestFactory)
cat > "$TCP/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$APK
android_custom_package=$APP_PKG
PROPS
