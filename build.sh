set -e
npm i --no-save @capacitor/android@3.9.0
B=node_modules/@capacitor/android/capacitor/src/main
D=target/dependency
mvn -q dependency:copy-dependencies
for a in $D/*.aar; do
    d=${a%.aar}
    unzip -qo $a -d $d
    unzip -qo $d/classes.jar -d target/classes
    [ ! -d $d/res ] || aapt2 compile --dir $d/res -o $d.zip
    P=$P:$(sed -n 's/.*package="\([^"]*\).*/\1/p' $d/AndroidManifest.xml)
done
aapt2 compile --dir $B/res -o $D/bridge.zip
aapt2 link -o target/app.apk -I $D/android-all-*.jar --manifest src/main/AndroidManifest.xml -A src/main/assets -A $B/assets --java target/gen --extra-packages com.getcapacitor.android$P $D/*.zip
javac -d target/classes -cp "target/classes:$D/*" $(find $B/java target/gen -type f ! -path '*/ir/*')
mvn test
