#!/usr/bin/env bash
# Does what Android's Gradle plugin would: unpacks the AARs, makes R and the resource APK with aapt,
# writes BuildConfig from the arguments after the AARs.
set -e
mkdir -p target && cd target
rm -rf classes test-classes aar gen
mkdir -p aar classes gen/io/mbody360/tracker test-classes/com/android/tools
res=(-S ../src/main/res)
for aar in ${1//:/ }; do
  d=aar/$(basename "$aar")
  unzip -qo "$aar" -d $d
  [ -f $d/classes.jar ] && unzip -qo $d/classes.jar -d classes
  if [ -d $d/res ]; then
    # what aapt 10 rejects
    find $d/res -name 'values*.xml' -exec sed -i -e 's/<id name=/<item type="id" name=/g' \
      -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' {} +
    res+=(-S $d/res)
    packages+=:$(grep -o 'package="[^"]*"' $d/AndroidManifest.xml | cut -d'"' -f2)
  fi
done
aapt package -m -f --auto-add-overlay -M ../src/main/AndroidManifest.xml "${res[@]}" --extra-packages ${packages#:} \
  -I /usr/share/android-framework-res/framework-res.apk -J gen -F resources.apk
cat > gen/io/mbody360/tracker/BuildConfig.java <<JAVA
package io.mbody360.tracker;

public final class BuildConfig {
    public static final boolean FULLSCREEN_SPLASH_LOGO = $2;
    public static final boolean IS_DFH_BUILD = $3;
    public static final int VERSION_CODE = $4;
    public static final String BASE_URL = "$5";
}
JAVA
javac -nowarn -d classes $(find gen -name '*.java')
echo "android_merged_manifest=$OLDPWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/resources.apk" > test-classes/com/android/tools/test_config.properties
