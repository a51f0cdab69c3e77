#!/usr/bin/env bash
# Called by Maven (generate-sources): unpacks the AARs, runs Debian's aapt to make R and the resource
# apk Robolectric reads, and stages the sources to compile (all but build/excluded.txt and other
# agents' build/wip/*.txt lists) as symlinks under $OUT/staged.
set -euo pipefail
OUT="$1"; AGENT="${2:-main}"
ROOT="$(cd "$(dirname "$0")/.." && pwd)"
cd "$ROOT"
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
APP_PKG=com.livechat.videochat.ukulive
OWN_PKGS="lover.heart.date.sweet.sweetdate:com.example.config:com.example.other:com.example.match:com.example.cache:com.example.coin:com.brasabex.video.live:me.jessyan.autosize"

# 1. AARs: unpack once, fix their res for aapt v1, keep their jars apart
mkdir -p "$OUT/aars" "$OUT/aar-classes"
for aar in "$OUT"/aar-files/*.aar; do
  name=$(basename "$aar" .aar); dir="$OUT/aars/$name"
  [ -f "$dir/.done" ] && continue
  rm -rf "$dir"; mkdir -p "$dir"; unzip -qo "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$OUT/aar-classes" -x 'META-INF/*'
  done
  if [ -d "$dir/res" ]; then
    find "$dir/res" -name '*.xml' -path '*values*' -print0 | xargs -0 -r sed -i -E \
      -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' \
      -e 's#<dimen name="([^"]+)">([0-9.]+%)</dimen>#<item type="dimen" format="fraction" name="\1">\2</item>#g'
  fi
  touch "$dir/.done"
done
# Kotlin finds top-level functions of a library (core-ktx's toBitmap, ...) through its .kotlin_module
for jar in "$OUT"/aars/*/classes.jar; do
  unzip -qo "$jar" 'META-INF/*.kotlin_module' -d "$OUT/aar-classes" 2>/dev/null || true
done
rm -rf "$OUT/classes"; mkdir -p "$OUT"; cp -al "$OUT/aar-classes" "$OUT/classes"

# 2. resources: every @+id declared once, pinned ids from the first commit's tables, then aapt
RES_DIRS=(src/main/res)
EXTRA=""
for dir in "$OUT"/aars/*/; do
  [ -d "$dir/res" ] && RES_DIRS+=("$dir/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && EXTRA="$EXTRA:$pkg"
done
mkdir -p "$OUT/pinned/values" "$OUT/gen" "$OUT/rtxt"
python3 build/pin_ids.py "$OUT/pinned/values" "${RES_DIRS[@]}"
ASSETS=()
[ -d src/main/assets ] && ASSETS+=(-A src/main/assets)
SARGS=(-S "$OUT/pinned")
for d in "${RES_DIRS[@]}"; do SARGS+=(-S "$d"); done
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  -I "$FRAMEWORK" "${SARGS[@]}" "${ASSETS[@]}" -J "$OUT/gen" \
  --extra-packages "$OWN_PKGS$EXTRA" --output-text-symbols "$OUT/rtxt" -F "$OUT/resources.ap_"

# 3. sources: stage what is not excluded (build/excluded.txt, and other agents' work in progress)
EXCL="$OUT/excluded.all"
cat build/excluded.txt > "$EXCL"
for f in build/wip/*.txt; do
  [ -f "$f" ] && [ "$(basename "$f" .txt)" != "$AGENT" ] && cat "$f" >> "$EXCL"
done
sed -i -e 's/#.*//' -e 's/[[:space:]]*$//' -e '/^$/d' "$EXCL"
rm -rf "$OUT/staged"; mkdir -p "$OUT/staged/main" "$OUT/staged/test"
stage() { # $1 source root, $2 staged root
  [ -d "$1" ] || return 0
  (cd "$1" && find . -type f \( -name '*.kt' -o -name '*.java' \)) | sed 's#^\./##' | while read -r rel; do
    grep -qxF "$1/$rel" "$EXCL" && continue
    mkdir -p "$2/$(dirname "$rel")"; ln -sf "$ROOT/$1/$rel" "$2/$rel"
  done
}
stage src/main/java "$OUT/staged/main"
stage stubs/java "$OUT/staged/main"
stage src/test/java "$OUT/staged/test"

# 4. the video engine's native stand-in (stubs/zego-native), built for this machine; the tests'
#    java.library.path (pom argLine) names $OUT/native
JDK="${JAVA_HOME:-}"
[ -f "$JDK/include/jni.h" ] || JDK="$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")"
mkdir -p "$OUT/native"
if [ ! "$OUT/native/libZegoExpressEngine.so" -nt stubs/zego-native/zego_engine.c ]; then
  gcc -shared -fPIC -O2 -I"$JDK/include" -I"$JDK/include/linux" -o "$OUT/native/libZegoExpressEngine.so" \
    stubs/zego-native/zego_engine.c -lpthread
fi
