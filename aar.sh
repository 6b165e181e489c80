#!/bin/sh
# Unpacks each AAR given (its classes into target/classes), then compiles the
# app's resources with the AARs' ones: R classes for every package and target/app.ap_.
set -e
mkdir -p target/classes target/r target/aar
res="" pkgs=""
for aar in "$@"; do
  d=target/aar/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d target/classes -x 'META-INF/*'
  [ -d "$d/res" ] && res="$res -S $d/res"
  pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res \
  -I /usr/share/android-framework-res/framework-res.apk -J target/r -F target/app.ap_ \
  --extra-packages "${pkgs#:}"
javac -nowarn -d target/classes $(find target/r -name R.java)
