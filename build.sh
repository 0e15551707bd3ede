# Builds the app, the bridge and their resources, then runs the tests.
set -e
npm i --no-save @capacitor/android@3.9.0
B=node_modules/@capacitor/android/capacitor/src/main
T=target
mvn -q dependency:copy-dependencies
for a in $T/dependency/*.aar; do
    d=$T/${a##*/}
    unzip -qo $a -d $d
    unzip -qo $d/classes.jar -d $T/classes
    [ ! -d $d/res ] || aapt2 compile --dir $d/res -o $d.zip
    P=$P:$(sed -n 's/.*package="\([^"]*\).*/\1/p' $d/AndroidManifest.xml)
done
aapt2 compile --dir $B/res -o $T/bridge.zip
aapt2 link -o $T/app.apk -I $T/dependency/android-all-*.jar --manifest src/main/AndroidManifest.xml -A src/main/assets -A $B/assets --java $T/gen --extra-packages com.getcapacitor.android$P $T/*.zip
javac -d $T/classes -cp "$T/classes:$T/dependency/*" $(find $B/java $T/gen -name '*.java' ! -path '*/ir/*')
mvn test
