#!/bin/bash
# Turns the AARs that maven-dependency-plugin copied to target/aar* into what javac and Robolectric need:
# classes.jar contents -> target/classes (test-only AARs -> target/test-classes),
# res/ -> aapt v1 -> R.java for the app and every library package + a resource apk (target/app.ap_).
set -euo pipefail
T=target
FW=/usr/share/android-framework-res/framework-res.apk   # API 29, from Debian's android-framework-res
mkdir -p $T/classes $T/test-classes $T/generated-sources/r $T/aar-res
for a in $T/aar/*.aar $T/aar-test/*.aar; do rm -rf "${a%.aar}"; unzip -qo "$a" -d "${a%.aar}"; done
for j in $T/aar/*/classes.jar $T/aar/*/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $T/classes; done
for j in $T/aar-test/*/classes.jar $T/aar-test/*/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $T/test-classes; done
S=(); P=()
for d in $T/aar/*/; do
  n=$(basename "$d")
  if [ -d "$d/res" ]; then
    rm -rf "$T/aar-res/$n"; cp -r "$d/res" "$T/aar-res/$n"
    # aapt v1 does not know aapt2's <id name="x"/> shorthand
    find "$T/aar-res/$n" -path '*/values*/*.xml' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' {} +
    S+=(-S "$T/aar-res/$n")
  fi
  [ -s "$d/R.txt" ] && P+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
# API 29 framework-res lacks android:lStar (API 31, used by androidx.core >= 1.6): give aapt a stub
# "android" package holding just that attr, at its real id (android.R.attr.lStar = 0x01010647).
mkdir -p $T/android-stub/res/values
echo '<manifest package="android"/>' > $T/android-stub/AndroidManifest.xml
echo '<resources><attr name="lStar" format="float"/><public type="attr" name="lStar" id="0x01010647"/></resources>' > $T/android-stub/res/values/attrs.xml
aapt package -f -x -M $T/android-stub/AndroidManifest.xml -S $T/android-stub/res -F $T/android-stub.apk
rc=0
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${S[@]}" \
  -I $FW -I $T/android-stub.apk -J $T/generated-sources/r -F $T/app.ap_ \
  --extra-packages "$(IFS=:; echo "${P[*]}")" > $T/aapt.log 2>&1 || rc=$?
grep -vE 'entry index\(1607\)|entry count inconsistent' $T/aapt.log || true   # noise from the stub
exit $rc
