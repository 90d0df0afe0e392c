#!/usr/bin/env bash
# Android resources and AAR classes for the Maven build (generate-sources phase).
# Usage: android-prep.sh TARGET_DIR ANDROID_ALL_JAR
#  1. unpacks each AAR of TARGET/aar-files once into TARGET/aar/<name>, its classes.jar and libs/*.jar into
#     TARGET/classes (so kotlinc, javac and surefire see them), and fixes its res for aapt1 (aar-res-fix.py);
#  2. aapt (Debian's aapt1, framework-res.apk of API 29) packages the manifest, src/main/res and the AARs' res
#     into TARGET/res.apk (read by Robolectric) and writes R.java for the app, the AARs and our packages;
#  3. r-patch.py strips R.java and re-adds the attrs aapt1 does not know; res-retype.py swaps type ids 1 and 4
#     (aapt1 needs attr at type 1, the code's numbers have anim there).
# Skips step 2-3 while res.apk is newer than every input.
set -euo pipefail
T=$(realpath "$1"); ALL_JAR=$2
ROOT=$(cd "$(dirname "$0")/.." && pwd)
TOOLS=$ROOT/tools
FW=/usr/share/android-framework-res/framework-res.apk
R_DIR=$T/generated-sources/r
# packages of ours whose code says R
OWN_PACKAGES="unnamed:com.vallenix.android.kefu:com.vallenix.android.health.module.device:com.vallenix.android.business.common:com.vallenix.android.module.scan"

command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FW" ] || { echo "$FW missing: apt-get install -y android-framework-res" >&2; exit 1; }

unpack() { # zip dest [exclude...]
  local zip=$1 dest=$2; shift 2
  if command -v unzip >/dev/null; then unzip -q -o "$zip" -d "$dest" -x "$@" 2>/dev/null || [ $? -le 1 ]
  else python3 -c 'import sys,zipfile,fnmatch
z=zipfile.ZipFile(sys.argv[1]); ex=sys.argv[3:]
z.extractall(sys.argv[2],[n for n in z.namelist() if not any(fnmatch.fnmatch(n,e) for e in ex)])' "$zip" "$dest" "$@"
  fi
}

mkdir -p "$T/aar" "$T/classes"
for aar in "$T"/aar-files/*.aar; do
  name=$(basename "$aar" .aar); d=$T/aar/$name
  [ -f "$d/.stamp" ] && [ "$d/.stamp" -nt "$aar" ] && continue
  rm -rf "$d"; mkdir -p "$d"
  unpack "$aar" "$d"
  for jar in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$jar" ] && unpack "$jar" "$T/classes" 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'module-info.class' 'META-INF/versions/*'
  done
  [ -d "$d/res" ] && python3 "$TOOLS/aar-res-fix.py" "$d/res"
  touch "$d/.stamp"
done

python3 "$TOOLS/gen-public.py" "$ROOT" "$T"
APK=$T/res.apk
newest=$(find "$ROOT/src/main/res" "$ROOT/src/main/AndroidManifest.xml" "$TOOLS" "$T"/aar/*/.stamp \
  $( [ -d "$ROOT/src/main/assets" ] && echo "$ROOT/src/main/assets" ) -newer "$APK" 2>/dev/null | head -1 || true)
if [ -f "$APK" ] && [ -z "$newest" ] && [ -d "$R_DIR" ]; then
  echo "android-prep: res.apk up to date"; exit 0
fi

res_args=(-S "$ROOT/src/main/res")
packages=$OWN_PACKAGES
for d in "$T"/aar/*/; do
  [ -d "$d/res" ] && res_args+=(-S "$d/res")
  if [ -s "$d/R.txt" ] && [ -f "$d/AndroidManifest.xml" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && packages=$packages:$pkg
  fi
done
asset_args=()
[ -d "$ROOT/src/main/assets" ] && asset_args=(-A "$ROOT/src/main/assets")

rm -rf "$R_DIR" "$APK"; mkdir -p "$R_DIR"
aapt package -f --auto-add-overlay --no-version-vectors -M "$ROOT/src/main/AndroidManifest.xml" "${res_args[@]}" "${asset_args[@]}" \
  -I "$FW" -F "$APK" -J "$R_DIR"
# Debian's aapt writes every package's R.java to R_DIR/R.java (each over the last): write the app's once,
# then give every other package a copy of it under its own package name
app_pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$ROOT/src/main/AndroidManifest.xml" | head -1)
for pkg in $app_pkg $(echo "$packages" | tr ':' ' '); do
  dir=$R_DIR/$(echo "$pkg" | tr . /); mkdir -p "$dir"
  sed "s/^package [a-zA-Z0-9_.]*;/package $pkg;/" "$R_DIR/R.java" > "$dir/R.java.tmp" && mv "$dir/R.java.tmp" "$dir/R.java"
done
rm "$R_DIR/R.java"
python3 "$TOOLS/r-patch.py" "$R_DIR" "$ALL_JAR"
python3 "$TOOLS/res-retype.py" "$APK" "$R_DIR"
echo "android-prep: wrote $APK and R for $(echo "$packages" | tr ':' '\n' | wc -l) packages"
