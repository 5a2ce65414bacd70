#!/usr/bin/env bash
# Build step run by Maven at generate-sources (see pom.xml):
#  1. unpacks each AAR that Maven copied to target/aars: its jars into target/classes, its res/ kept
#  2. links src/main/res and the AARs' res/ with aapt2 against Debian's framework-res.apk into the
#     app's R, the library R classes and a resource apk for Robolectric; ids that the first commit's
#     R.java files fix are kept through --stable-ids
#  3. copies src/main/java less the files listed in build/excluded.txt into target/src
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
t=$base/target
fw=/usr/share/android-framework-res/framework-res.apk
pkg=ai.fenribex.universalremoteandroid
mkdir -p "$t/classes" "$t/aar" "$t/res-flat" "$t/generated-sources/r" "$t/test-classes/com/android/tools"

# 1. AARs
extra=()
overlays=()
for aar in "$t"/aars/*.aar "$t"/test-aars/*.aar; do
  [ -f "$aar" ] || continue
  name=$(basename "$aar" .aar)
  dir=$t/aar/$name
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    dest=$t/classes
    case "$aar" in */test-aars/*) dest=$t/test-classes ;; esac
    for j in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$j" ] || continue
      unzip -qq -o "$j" -d "$dest" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 2>/dev/null || [ $? -eq 11 ]
    done
    if [ -d "$dir/res" ]; then
      # framework-res.apk is API 29: leave out folders for newer APIs and attributes it lacks
      find "$dir/res" -maxdepth 1 -type d -regextype posix-extended -regex '.*-v(3[0-9]|[4-9][0-9])' -exec rm -rf {} +
      { grep -rl 'android:lStar' "$dir/res" || true; } | xargs -r sed -i 's/android:lStar/lStar/g'
      aapt2 compile --dir "$dir/res" -o "$t/res-flat/$name.zip"
    fi
    touch "$dir/.done"
  fi
  if [ -f "$t/res-flat/$name.zip" ]; then
    overlays+=(-R "$t/res-flat/$name.zip")
    lp=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$lp" ] && extra+=("$lp")
  fi
done

# relocated served jars (stubs/relocated/pom.xml)
if [ ! -f "$t/relocated/.done" ]; then
  mvn -B -q -f "$base/stubs/relocated/pom.xml" package
  unzip -qq -o "$t/relocated/relocated-1.0.jar" -d "$t/classes" -x 'META-INF/*'
  touch "$t/relocated/.done"
fi

# 2. resources
ids=$t/stable-ids.txt
python3 - "$base/src/main/java" "$pkg" > "$ids" <<'PY'
import os, re, sys
root, pkg = sys.argv[1], sys.argv[2]
seen = {}
for d, _, files in os.walk(root):
    if 'R.java' in files:
        text = open(os.path.join(d, 'R.java')).read()
        for cls in re.finditer(r'public static final class (\w+) \{(.*?)\n\s*\}', text, re.S):
            if cls.group(1) == 'styleable':
                continue
            for m in re.finditer(r'public static final int (\w+) = (-?(?:0x[0-9a-fA-F]+|\d+));', cls.group(2)):
                # R field names of styles stand for dotted names (CardView_Dark is CardView.Dark)
                name = m.group(1).replace('_', '.') if cls.group(1) == 'style' else m.group(1)
                seen['%s:%s/%s' % (pkg, cls.group(1), name)] = int(m.group(2), 0) & 0xffffffff
for k, v in sorted(seen.items()):
    print('%s = 0x%08x' % (k, v))
PY
fixed=$(cd "$base/src/main/java" && find . -name R.java | sed 's|^\./||; s|/R.java$||; s|/|.|g')
libs=()
for p in $(printf '%s\n' "${extra[@]}" | sort -u); do
  echo "$fixed" | grep -qx "$p" || [ "$p" = "$pkg" ] || libs+=("$p")
done
app_flat=$t/res-flat/app.zip
rm -f "$app_flat"
if [ -d "$base/src/main/res" ]; then
  aapt2 compile --dir "$base/src/main/res" -o "$app_flat"
  overlays+=(-R "$app_flat")
fi
rm -rf "$t/generated-sources/r"; mkdir -p "$t/generated-sources/r"
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt2 link -I "$fw" --manifest "$base/src/main/AndroidManifest.xml" --auto-add-overlay \
  --stable-ids "$ids" --java "$t/generated-sources/r" --custom-package "$pkg" \
  --extra-packages "$(IFS=:; echo "${libs[*]}")" --no-version-vectors --min-sdk-version 24 \
  "${assets[@]}" "${overlays[@]}" -o "$t/resources.ap_"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=$pkg
PROPS

# the Hilt component is generated afresh each build (a change anywhere in the graph changes it)
rm -rf "$t/generated-sources/dagger" "$t/maven-status/maven-compiler-plugin/compile/dagger"

# 3. sources that compile now
rm -rf "$t/src"; mkdir -p "$t/src"
(cd "$base/src/main/java" && find . -type f | sed 's|^\./||' | sort \
  | grep -vxF -f <(grep -v '^#' "$base/build/excluded.txt" | sed '/^$/d') \
  | tar -cf - -T - ) | tar -C "$t/src" -xf -
