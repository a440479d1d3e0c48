#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AAR dependencies that copy-dependencies
# put in target/aars, puts their classes on the classpath, compiles the app's and the libraries'
# resources with Debian's aapt, and writes R and Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
APP_R_PACKAGE=com.syterel.com.migym.memberme
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf $T/aar $T/aar-res $T/assets $T/generated-sources/r
mkdir -p $T/tmp $T/aar $T/aar-res $T/assets $T/classes $T/test-classes/com/android/tools $T/generated-sources/r

unpack() { # $1 aar, $2 classes dir
  local name dir
  name=$(basename "$1" .aar); dir=$T/aar/$name
  mkdir -p "$dir"; unzip -q -o "$1" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$2" 
  done
  if [ -d "$dir/assets" ]; then cp -r "$dir/assets/." $T/assets/; fi
  if [ -d "$dir/res" ] && [ -s "$dir/R.txt" ]; then
    mkdir -p "$T/aar-res/$name"; cp -r "$dir/res" "$T/aar-res/$name/"
    # aapt2 resources made readable for aapt.
    find "$T/aar-res/$name" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr name="android:[^"]*")\s+format="[^"]*"#\1#g' \
      -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' {} +
    find "$T/aar-res/$name" -name '*.xml' -not -path '*/values*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1 >> $T/aar/packages.txt
  fi
}
for aar in $T/aars/*.aar; do unpack "$aar" $T/classes; done
for aar in $T/test-aars/*.aar; do [ -f "$T/aars/$(basename "$aar")" ] || unpack "$aar" $T/test-classes; done
if [ -d src/main/assets ]; then cp -r src/main/assets/. $T/assets/; fi

# The app's res first (aapt takes the first definition), then material, then the other libraries.
res_args=(-S src/main/res)
for d in $T/aar-res/material-*; do res_args+=(-S "$d/res"); done
for d in $T/aar-res/*; do case "$d" in */material-*) ;; *) res_args+=(-S "$d/res");; esac; done

aapt package -f -m --auto-add-overlay --non-constant-id \
  -M src/main/AndroidManifest.xml -I $FRAMEWORK "${res_args[@]}" -A $T/assets \
  --custom-package $APP_R_PACKAGE --extra-packages com.devs.vectorchildfinder \
  -J $T/generated-sources/r -F $T/resources.ap_

# Each library's R: nested classes that extend the app's, so field look-ups reach the app's ids.
APP_R=$T/generated-sources/r/${APP_R_PACKAGE//.//}/R.java
sed -i 's/public static final class/public static class/' "$APP_R"
types=$(sed -n 's/^    public static class \([a-z]*\) {/\1/p' "$APP_R")
sort -u $T/aar/packages.txt | while read -r pkg; do
  [ "$pkg" = "$APP_R_PACKAGE" ] && continue
  out=$T/generated-sources/r/${pkg//.//}/R.java
  mkdir -p "$(dirname "$out")"
  { echo "package $pkg;"; echo "public final class R {"
    for t in $types; do echo "  public static final class $t extends $APP_R_PACKAGE.R.$t {}"; done
    echo "}"; } > "$out"
done

cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=$APP_R_PACKAGE
PROPS
