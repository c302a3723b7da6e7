/*
 * Stand-in for NeoForge's mod loader. It reads the mod id from META-INF/neoforge.mods.toml, scans
 * the classes beside that file for @Mod, @EventBusSubscriber and @GameTestHolder, builds the mod
 * bus and the game bus, constructs the mod, registers the subscribers of this dist on the bus each
 * names (the game bus refuses mod-bus events), and posts the registry, attribute and spawn
 * placement events, then on the client the renderer events.
 */
package net.neoforged.fml;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.locale.Language;
import net.minecraft.world.entity.EntityType;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;
import net.neoforged.neoforge.gametest.GameTestHolder;
import net.neoforged.neoforge.registries.RegisterEvent;

public record ModLoader(Dist dist, String modId, Object mod, IEventBus modBus, IEventBus gameBus,
                        List<Class<?>> gameTestHolders, Map<EntityType<?>, EntityRenderer<?>> entityRenderers) {
    private static final String MODS_TOML = "META-INF/neoforge.mods.toml";
    /**
     * Only the first modId in the file is matched, so a second mod listed there is never loaded,
     * whereas NeoForge loads every mod the file lists.
     */
    private static final Pattern MOD_ID = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"");
    private static ModLoader loaded;

    /** Starts the mod once per run; registries bind once, so a second start must be on the same dist. */
    public static synchronized ModLoader load(Dist dist) {
        if (loaded == null) loaded = start(dist);
        if (loaded.dist != dist) throw new IllegalStateException("The mod is already loaded on " + loaded.dist);
        return loaded;
    }

    private static ModLoader start(Dist dist) {
        ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
        URL toml = classLoader.getResource(MODS_TOML);
        if (toml == null) throw new IllegalStateException("No " + MODS_TOML + " on the classpath");
        String modId;
        List<Class<?>> classes;
        try {
            Matcher matcher = MOD_ID.matcher(new String(toml.openStream().readAllBytes(), StandardCharsets.UTF_8));
            if (!matcher.find()) throw new IllegalStateException(MODS_TOML + " names no modId");
            modId = matcher.group(1);
            classes = scan(toml, classLoader);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        BuiltInRegistries.bootstrap();
        Language.load(modId);
        IEventBus modBus = BusBuilder.builder().markerType(IModBusEvent.class).build();
        IEventBus gameBus = BusBuilder.builder().classChecker(type -> {
            if (IModBusEvent.class.isAssignableFrom(type)) {
                throw new IllegalArgumentException(type.getName() + " is a mod-bus event and cannot go on the game bus");
            }
        }).build();
        Object mod = null;
        List<Class<?>> gameTestHolders = new ArrayList<>();
        for (Class<?> type : classes) {
            Mod modAnnotation = type.getAnnotation(Mod.class);
            if (modAnnotation != null && modAnnotation.value().equals(modId)) mod = construct(type, modBus, dist);
            if (type.isAnnotationPresent(GameTestHolder.class)) gameTestHolders.add(type);
        }
        if (mod == null) throw new IllegalStateException("No @Mod(\"" + modId + "\") class found");
        for (Class<?> type : classes) {
            EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
            if (subscriber != null && List.of(subscriber.value()).contains(dist)
                    && (subscriber.modid().isEmpty() || subscriber.modid().equals(modId))) {
                subscribe(type, subscriber.bus() == EventBusSubscriber.Bus.MOD ? modBus : gameBus);
            }
        }
        for (Registry<?> registry : BuiltInRegistries.ALL) modBus.post(new RegisterEvent(registry));
        modBus.post(new EntityAttributeCreationEvent());
        modBus.post(new RegisterSpawnPlacementsEvent());
        Map<EntityType<?>, EntityRenderer<?>> renderers = Map.of();
        if (dist == Dist.CLIENT) {
            EntityModelSet models = new EntityModelSet();
            modBus.post(new EntityRenderersEvent.RegisterLayerDefinitions(models));
            modBus.post(new EntityRenderersEvent.RegisterRenderers());
            renderers = EntityRenderers.createEntityRenderers(new EntityRendererProvider.Context(models));
        }
        return new ModLoader(dist, modId, mod, modBus, gameBus, List.copyOf(gameTestHolders), renderers);
    }

    /** Every class in the folder or jar that holds the mod's metadata, loaded but not initialised. */
    private static List<Class<?>> scan(URL toml, ClassLoader classLoader) throws IOException {
        String location = toml.toString();
        FileSystem jar = null;
        Path root;
        try {
            if (location.startsWith("jar:")) {
                jar = FileSystems.newFileSystem(Path.of(new URL(location.substring(4, location.indexOf("!/"))).toURI()));
                root = jar.getPath("/");
            } else {
                root = Path.of(toml.toURI()).getParent().getParent();
            }
        } catch (URISyntaxException e) {
            throw new IOException(e);
        }
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).sorted().toList()) {
                String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
                classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, classLoader));
            }
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        } finally {
            if (jar != null) jar.close();
        }
        return classes;
    }

    /** Calls the mod's constructor, handing it the mod bus and the dist where it asks for them. */
    private static Object construct(Class<?> type, IEventBus modBus, Dist dist) {
        Constructor<?> constructor = type.getConstructors()[0];
        // Parameters other than the mod bus and the dist receive null here, whereas NeoForge also
        // supplies the mod's container.
        Object[] args = Stream.of(constructor.getParameterTypes())
                .map(param -> param == IEventBus.class ? modBus : param == Dist.class ? dist : null).toArray();
        try {
            return constructor.newInstance(args);
        } catch (InvocationTargetException e) {
            throw new IllegalStateException("The mod failed to construct", e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void subscribe(Class<?> type, IEventBus bus) {
        for (Method method : type.getDeclaredMethods()) {
            SubscribeEvent annotation = method.getAnnotation(SubscribeEvent.class);
            // Methods that are not static or do not take exactly one parameter are skipped
            // silently here, whereas NeoForge's bus rejects an annotated handler whose parameter
            // count is not one.
            if (annotation == null || !Modifier.isStatic(method.getModifiers()) || method.getParameterCount() != 1) continue;
            Class<? extends Event> event = method.getParameterTypes()[0].asSubclass(Event.class);
            listen(bus, annotation, event, method);
        }
    }

    private static <T extends Event> void listen(IEventBus bus, SubscribeEvent annotation, Class<T> event, Method method) {
        method.setAccessible(true);
        bus.addListener(annotation.priority(), annotation.receiveCanceled(), event, e -> {
            try {
                method.invoke(null, e);
            } catch (InvocationTargetException ex) {
                throw new IllegalStateException(method + " failed", ex.getCause());
            } catch (IllegalAccessException ex) {
                throw new IllegalStateException(ex);
            }
        });
    }
}
