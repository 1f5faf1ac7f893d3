#!/bin/sh
# Builds the app against Capacitor and runs its Robolectric test.
set -e
npm i --no-save @capacitor/android@6.2.1
java -jar /usr/share/java/ivy.jar -ivy ivy.xml -types jar aar bundle -retrieve 'build/lib/[artifact]-[revision].[ext]'
C=node_modules/@capacitor/android/capacitor/src/main
aapt2 compile --dir $C/res -o build/cap.zip
R="-R build/cap.zip" P=
for a in build/lib/*.aar; do
  d=${a%.aar}
  unzip -qo $a -d $d
  if [ -d $d/res ]; then aapt2 compile --dir $d/res -o $d.zip; R="$R -R $d.zip"; fi
  P=$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
done
J=$(ls build/lib/android-all-*.jar)
aapt2 link -I $J --manifest src/main/AndroidManifest.xml -A src/main/assets $R --auto-add-overlay \
  --java build/gen --extra-packages ${P#:} --custom-package com.getcapacitor.android -o build/app.apk
L=$(echo build/lib/*.jar build/lib/*/classes.jar | tr ' ' :)
javac -nowarn -d build/classes -cp $L $(find src $C/java build/gen -name '*.java')
java -cp build/classes:src/test/resources:$L org.junit.runner.JUnitCore com.calneren.calculators.MainActivityTest
