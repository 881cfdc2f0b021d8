FRAMEWORK = /usr/share/android-framework-res/framework-res.apk
# Prints each declaration of an R.java as "class declaration", comments and spacing dropped, sorted.
DECLS = perl -0777 -ne 's{/\*.*?\*/}{}gs; s/\s*([=,;{}\[\]])\s*/$$1/g; s/\s+/ /g; s/^ //; \
	s/=\{(.*?)\}/=[$$1]/g; s/public static final //g; \
	for (grep length, split /[;{}]/) { if (/class (\w+)$$/) { $$c = $$1 } else { push @d, "$$c $$_\n" } } print sort @d'

.PHONY: build test

build:
	mkdir -p build/classes
	aapt package -f -m -J build -M src/main/AndroidManifest.xml -S src/main/res -I $(FRAMEWORK) -F build/piano.apk
	javac -d build/classes $$(find src/main/java -name '*.java')

test: build
	$(DECLS) src/main/java/com/torvivik/piano/R.java > build/want
	$(DECLS) build/com/torvivik/piano/R.java > build/got
	diff build/want build/got
