// Stand-in for Fabric Loader (stubs/), not Fabric Loader itself: reads each fabric.mod.json on the class path,
// boots the real Mixin with its configs, defines the game's and the mod's classes through the Mixin transformer
// in a class loader of its own, calls each client entrypoint, then starts the stand-in game.
package net.fabricmc.loader;

import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.Reader;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import net.fabricmc.api.ClientModInitializer;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public class Launcher {
    static IMixinTransformer transformer;
    static ClassLoader gameLoader;

    public static void main(String[] args) throws Exception {
        System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8));
        launch(System.in, System.out);
    }

    /** The untransformed bytes of a class on the launcher's class path. */
    static byte[] classBytes(String name) throws ClassNotFoundException, IOException {
        try (InputStream in = Launcher.class.getClassLoader().getResourceAsStream(name.replace('.', '/') + ".class")) {
            if (in == null) {
                throw new ClassNotFoundException(name);
            }
            return in.readAllBytes();
        }
    }

    /** Starts a game with fresh classes; Mixin itself is booted once per JVM. */
    public static synchronized void launch(InputStream in, PrintStream out) throws Exception {
        ClassLoader parent = Launcher.class.getClassLoader();
        List<JsonObject> mods = new ArrayList<>();
        for (URL url : Collections.list(parent.getResources("fabric.mod.json"))) {
            try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                mods.add(new Gson().fromJson(reader, JsonObject.class));
            }
        }
        if (transformer == null) {
            MixinBootstrap.init();
            MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
            for (JsonObject mod : mods) {
                // Each fabric.mod.json here must have a mixins array and an entrypoints.client
                // array of plain strings, or getAsJsonArray gives null and the loop fails; Fabric
                // Loader treats both keys as optional and also accepts object entries.
                for (JsonElement config : mod.getAsJsonArray("mixins")) {
                    Mixins.addConfiguration(config.getAsString());
                }
            }
            Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
            gotoPhase.setAccessible(true);
            gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
            gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        }
        List<String> entrypoints = new ArrayList<>();
        List<String> packages = new ArrayList<>(List.of("net.minecraft."));
        for (JsonObject mod : mods) {
            for (JsonElement entrypoint : mod.getAsJsonObject("entrypoints").getAsJsonArray("client")) {
                String name = entrypoint.getAsString();
                entrypoints.add(name);
                packages.add(name.substring(0, name.lastIndexOf('.') + 1));
            }
        }
        gameLoader = new ClassLoader(parent) {
            @Override
            protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
                if (packages.stream().noneMatch(name::startsWith)) {
                    return super.loadClass(name, resolve);
                }
                synchronized (getClassLoadingLock(name)) {
                    Class<?> loaded = findLoadedClass(name);
                    if (loaded != null) {
                        return loaded;
                    }
                    try {
                        byte[] bytes = transformer.transformClassBytes(name, name, classBytes(name));
                        return defineClass(name, bytes, 0, bytes.length);
                    } catch (IOException e) {
                        throw new ClassNotFoundException(name, e);
                    }
                }
            }
        };
        for (String entrypoint : entrypoints) {
            ((ClientModInitializer) gameLoader.loadClass(entrypoint).getConstructor().newInstance()).onInitializeClient();
        }
        Object client = gameLoader.loadClass("net.minecraft.class_310").getConstructor().newInstance();
        client.getClass().getMethod("run", InputStream.class, PrintStream.class).invoke(client, in, out);
    }
}
