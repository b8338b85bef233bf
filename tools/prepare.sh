#!/usr/bin/env bash
# Build step (Maven's generate-sources): unpacks the AARs that copy-dependencies put in target/aar
# into target/classes, runs aapt once for R and the binary resources Robolectric reads, and makes the
# replacement server's key store, trust store and hosts file.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/aar-x $T/generated-sources/r
res_args=(); pkgs=()
for aar in $T/aar/*.aar; do
  name=$(basename "$aar" .aar); dir=$T/aar-x/$name
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"; unzip -qo "$aar" -d "$dir"
    # aapt 1 rejects the <id name="x"/> shorthand
    find "$dir/res" -path '*values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' {} + 2>/dev/null || true
  fi
  for j in "$dir/classes.jar" "$dir"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $T/classes -x 'META-INF/*' 2>/dev/null || true; done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-crunch -M src/main/AndroidManifest.xml -I $FW \
  -S src/main/res "${res_args[@]}" "${assets[@]}" --extra-packages "$extra" \
  -J $T/generated-sources/r -F $T/resources.ap_
# replacement server: self-signed certificate for the app's host names, and those names on this machine
# (the loopback address given as the first argument, 127.0.0.1 by default); the object storage's names too:
# the bucket's host the OSS SDK uploads to (plain HTTP) and the public hosts the app reads the objects from;
# and the video service's host, which the player and downloader stand-ins ask for a video's play info
hosts="service.example api.example stuapi.example api.sample-campus.example localhost avatar-bucket.oss.example uploads.oss.example media-bucket.example zgavatar.oss-cn-shanghai.aliyuncs.com vod.cn-shanghai.aliyuncs.com"
if [ "$(cat $T/server.names 2>/dev/null)" != "$hosts" ]; then
  rm -f $T/server.jks $T/server.cer $T/trust.jks
  san=$(for h in $hosts; do printf 'dns:%s,' "$h"; done)
  keytool -genkeypair -alias server -keyalg RSA -keysize 2048 -validity 3650 -keystore $T/server.jks \
    -storepass changeit -keypass changeit -dname CN=service.example -ext "SAN=${san%,}" >/dev/null 2>&1
  keytool -exportcert -alias server -keystore $T/server.jks -storepass changeit -file $T/server.cer >/dev/null 2>&1
  keytool -importcert -noprompt -alias server -file $T/server.cer -keystore $T/trust.jks -storepass changeit >/dev/null 2>&1
  echo "$hosts" > $T/server.names
fi
# and the live classroom's MQTT broker (plain TCP, no certificate)
for h in $hosts mqtt-broker.example; do echo "${1:-127.0.0.1} $h"; done > $T/hosts
