#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the Android libraries' AARs (their classes onto the
# class path, their res/ into aapt), compiles the resources with Debian's aapt against framework-res.apk,
# and makes the stub server's certificate and host name settings. Usage: tools/build-resources.sh <build dir>
set -euo pipefail
B="$1"
mkdir -p "$B/aar" "$B/classes" "$B/tmp" "$B/generated-sources/r" "$B/stub"

res_args=()
packages=()
for aar in "$B"/aars/*.aar; do
    name=$(basename "$aar" .aar)
    dir="$B/aar/$name"
    if [ ! -f "$dir/.done" ] || [ "$aar" -nt "$dir/.done" ]; then
        rm -rf "$dir" && mkdir -p "$dir"
        unzip -q -o "$aar" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -f "$jar" ] && unzip -q -o "$jar" -d "$B/classes" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'META-INF/MANIFEST.MF' 2>/dev/null || true
        done
        if [ -d "$dir/res" ]; then
            # aapt v1 reads neither <id name=".."/> nor format= on android: attributes
            find "$dir/res" -path '*values*' -name '*.xml' -exec sed -i -E \
                -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
                -e 's#(<attr name="android:[^"]+")\s+format="[^"]*"#\1#g' \
                -e 's#<attr\s+format="[^"]*"\s+(name="android:[^"]+")#<attr \1#g' {} +
        fi
        touch "$dir/.done"
    fi
    [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
    if [ -s "$dir/R.txt" ]; then
        packages+=("$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" -A src/main/assets \
    -I /usr/share/android-framework-res/framework-res.apk \
    -F "$B/resources.ap_" -J "$B/generated-sources/r" --extra-packages "$extra"
# the app's own R classes are the hand-kept R.java files
rm -f "$B/generated-sources/r/com/tech/pocketbook/R.java" \
      "$B/generated-sources/r/io/solvario/network/R.java" "$B/generated-sources/r/io/solvario/basic/core/R.java"

# the stub server: a self-signed certificate for cdn.example, trusted by the test and start JVMs,
# and a hosts file that points cdn.example at this machine
if [ ! -f "$B/stub/trust.p12" ]; then
    keytool -genkeypair -keystore "$B/stub/stub.p12" -storetype PKCS12 -storepass changeit -alias stub \
        -keyalg RSA -keysize 2048 -validity 3650 -dname CN=cdn.example -ext san=dns:cdn.example >/dev/null 2>&1
    keytool -exportcert -keystore "$B/stub/stub.p12" -storepass changeit -alias stub -file "$B/stub/stub.crt" >/dev/null 2>&1
    keytool -importcert -noprompt -keystore "$B/stub/trust.p12" -storetype PKCS12 -storepass changeit \
        -alias stub -file "$B/stub/stub.crt" >/dev/null 2>&1
fi
printf '127.0.0.1 localhost\n127.0.0.1 cdn.example\n' > "$B/stub/hosts"
