#!/bin/bash
# Unpacks each AAR that Maven copied to target/aars: its classes (and libs/*.jar) into target/classes,
# its res/ into target/aar/<name>/res with the rewrites Debian's aapt v1 needs. Then links the app's
# res (first) and every AAR's res against framework-res.apk, writing R for the app and each library
# package into target/generated-sources/r, and the packaged resources with the assets into
# target/resources.ap_ for Robolectric.
set -e
T=${1:-target}
APP=../src/main
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf $T/generated-sources/r $T/app-res
mkdir -p $T/aar $T/classes $T/generated-sources/r
resdirs=()
packages=()
for a in $T/aars/*.aar; do
  n=$(basename "$a" .aar)
  d=$T/aar/$n
  fresh=0
  if [ ! -d "$d" ]; then
    fresh=1
    mkdir -p "$d"
    unzip -qqo "$a" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -qqo "$j" -d $T/classes -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'module-info.class'
    done
  fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && packages+=("$p")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    [ $fresh = 1 ] && find "$d/res" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)\(-.*\)?' -exec rm -rf {} +
    [ $fresh = 1 ] && find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<attr name="android:lStar"\s*/>#<attr name="android_lStar" format="float"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"\s*/>#<attr name="\1"/>#g' \
      -e 's#<id name="([^"]*)"\s*/>#<item name="\1" type="id"/>#g' \
      -e 's#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item name="\1" type="dimen">\2</item>#g' {} +
    [ $fresh = 1 ] && find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
    resdirs+=(-S "$d/res")
  fi
done
# aapt v1 has no navigation resource type: the graph is linked as an xml resource.
cp -r $APP/res $T/app-res
if [ -n "$(ls -A $T/app-res/navigation 2>/dev/null)" ]; then
  mkdir -p $T/app-res/xml && mv $T/app-res/navigation/* $T/app-res/xml/
  grep -rl '@navigation/' $T/app-res | xargs -r sed -i 's#@navigation/#@xml/#g'
fi
rm -rf $T/app-res/navigation
extra=$(printf '%s\n' "${packages[@]}" | grep -v '^com.game.kkacc$' | sort -u | paste -sd:)
assets=()
[ -d $APP/assets ] && assets=(-A $APP/assets)
aapt package -f -m --auto-add-overlay --non-constant-id -M $APP/AndroidManifest.xml -I $FRAMEWORK \
  -S $T/app-res "${resdirs[@]}" "${assets[@]}" --custom-package com.game.kkacc --extra-packages "$extra" \
  -J $T/generated-sources/r -F $T/resources.ap_
# Robolectric reads these three keys from the test class path.
mkdir -p $T/classes/com/android/tools
cat > $T/classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$(realpath $APP/AndroidManifest.xml)
android_resource_apk=$(realpath $T/resources.ap_)
android_custom_package=com.game.kkacc
PROPS
