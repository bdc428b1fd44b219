#!/usr/bin/env bash
# Run by the build (generate-sources): puts each unpacked AAR's classes on the class path and compiles
# the app's resources with theirs through Debian's aapt into R (the app's and each library's package)
# and into the resource package that Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
R=${R_OUT:-$T/generated-sources/r}     # where R.java goes (tools/fullcompile.sh points it elsewhere)
APK=${APK_OUT:-$T/resources.ap_}
mkdir -p $T/classes $R $T/test-classes/com/android/tools
res=(-S src/main/res)
pkgs=(com.kf5.sdk com.samluys.filtertab)   # library code among the sources that names its own R; its layouts are in src/main/res
for f in $T/aar/*.aar; do
  d=$T/aar/$(basename "$f" .aar)
  if [ ! -d "$d" ]; then
    unzip -qo "$f" -d "$d"
    # target/classes for Maven; target/aar-classes for tools/fullcompile.sh, which must not see stale project classes
    [ ! -f "$d/classes.jar" ] || for c in classes aar-classes; do mkdir -p $T/$c; (cd $T/$c && unzip -qo "../../$d/classes.jar"); done
  fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
for f in $T/aar-test/*.aar; do
  unzip -qo "$f" classes.jar -d $T/aar-test/x && (cd $T/test-classes && unzip -qo ../aar-test/x/classes.jar)
done
extra=$(IFS=:; echo "${pkgs[*]}")
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors -J $R -M src/main/AndroidManifest.xml \
  "${res[@]}" "${assets[@]}" -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$extra" -F $APK
[ -n "${R_OUT:-}" ] && exit 0
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.solrovan.ne.rentalnumber
P
