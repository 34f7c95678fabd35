#!/usr/bin/env bash
# Run by the build (pom.xml, generate-sources): unpacks the .aar files that maven-dependency-plugin
# copied to target/aar, makes R and the resource apk with Debian's aapt, and tells Robolectric
# where they are.
set -e
root=$(cd "$(dirname "$0")" && pwd)
target=$root/target
gen=$target/generated-sources/r
cd "$target/aar"
res=
for f in *.aar; do
  n=$(basename "$f" .aar)
  rm -rf "$n"; unzip -qo "$f" -d "$n"
  # Robolectric needs these two on the test classpath only.
  out=$target/classes
  case $n in monitor|espresso-idling-resource) out=$target/test-classes;; esac
  if [ -f "$n/classes.jar" ]; then unzip -qo "$n/classes.jar" -d "$out" -x 'META-INF/*'; fi
  if [ -d "$n/res" ]; then
    # aapt 10 rejects <id name="x"/> and android:lStar, which newer libraries use.
    find "$n/res" -name '*.xml' -exec sed -i -e 's#<id name="\([^"]*\)"\s*/>#<item name="\1" type="id"/>#g' \
      -e '/<attr name="android:lStar"\s*\/>/d' {} +
    res="$res -S $n/res"
  fi
done
mkdir -p "$gen" "$target/test-classes/com/android/tools"
aapt package -f -m --auto-add-overlay -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" $res \
  -I /usr/share/android-framework-res/framework-res.apk -J "$gen" -F "$target/app.ap_" \
  --extra-packages androidx.core:androidx.recyclerview:androidx.customview.poolingcontainer:androidx.lifecycle.runtime
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.soltador.mahalinks\n' \
  "$root/src/main/AndroidManifest.xml" "$target/app.ap_" > "$target/test-classes/com/android/tools/test_config.properties"
