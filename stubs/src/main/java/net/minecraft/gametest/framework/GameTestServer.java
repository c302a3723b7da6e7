/*
 * Stand-in for the game test server. main() starts the mod on the dedicated server dist and runs
 * every @GameTest of its @GameTestHolder classes, each on a fresh level with its template placed,
 * ticking until it succeeds, throws or times out; it prints a line a test and "N passed, N failed",
 * and exits non-zero when any failed.
 */
package net.minecraft.gametest.framework;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.stream.Stream;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.gametest.GameTestHolder;
import net.neoforged.neoforge.gametest.PrefixGameTestTemplate;

public class GameTestServer extends MinecraftServer {
    /** Where each test's template is placed. */
    private static final BlockPos ORIGIN = new BlockPos(0, 60, 0);

    public static void main(String[] args) {
        ModLoader loader = ModLoader.load(Dist.DEDICATED_SERVER);
        GameTestServer server = new GameTestServer();
        int passed = 0;
        int failed = 0;
        for (Method test : testMethods(loader.gameTestHolders())) {
            String failure = server.runTest(test);
            System.out.println((failure == null ? "PASS " : "FAIL ") + testName(test) + (failure == null ? "" : ": " + failure));
            if (failure == null) passed++;
            else failed++;
        }
        System.out.println(passed + " passed, " + failed + " failed");
        System.exit(failed == 0 ? 0 : 1);
    }

    public static List<Method> testMethods(List<Class<?>> holders) {
        return holders.stream().flatMap(holder -> Stream.of(holder.getDeclaredMethods()))
                .filter(method -> method.isAnnotationPresent(GameTest.class))
                .sorted(Comparator.comparing(GameTestServer::testName)).toList();
    }

    public static String testName(Method test) {
        return test.getDeclaringClass().getSimpleName().toLowerCase(Locale.ROOT) + "." + test.getName();
    }

    /** Runs one test on a fresh level; null when it passed, else why it failed. */
    @Nullable
    public String runTest(Method test) {
        GameTest settings = test.getAnnotation(GameTest.class);
        Class<?> holder = test.getDeclaringClass();
        PrefixGameTestTemplate prefix = holder.getAnnotation(PrefixGameTestTemplate.class);
        String template = (prefix == null || prefix.value() ? holder.getSimpleName().toLowerCase(Locale.ROOT) + "." : "")
                + settings.template();
        ResourceLocation templateId = ResourceLocation.fromNamespaceAndPath(holder.getAnnotation(GameTestHolder.class).value(), template);
        try {
            ServerLevel level = new ServerLevel(this);
            getStructureManager().get(templateId)
                    .orElseThrow(() -> new IllegalStateException("Missing test template " + templateId))
                    .placeInWorld(level, ORIGIN);
            GameTestHelper helper = new GameTestHelper(level, ORIGIN);
            test.invoke(null, helper);
            while (!helper.hasSucceeded()) {
                if (helper.getTick() >= settings.timeoutTicks()) return "timed out after " + settings.timeoutTicks() + " ticks";
                level.tick();
                helper.tick();
            }
            return null;
        } catch (InvocationTargetException e) {
            return String.valueOf(e.getCause());
        } catch (ReflectiveOperationException | RuntimeException e) {
            return String.valueOf(e);
        }
    }
}
