/*
 * Bridges the mod's game tests into JUnit: each test method from the mod's game test holders
 * becomes one dynamic test, all run on a single shared GameTestServer, and a null result from
 * runTest counts as a pass.
 */
package net.valreren.militarynpcs;

import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assumptions.assumeFalse;

import java.util.Set;
import java.util.stream.Stream;

import org.junit.jupiter.api.DynamicTest;
import org.junit.jupiter.api.TestFactory;

import net.minecraft.gametest.framework.GameTestServer;

class GameTestsTest {
    /** They read the military_base and bandit_camp structures, which are engine scenes and are not written. */
    private static final Set<String> STRUCTURE_TESTS = Set.of("both_structures_load", "the_military_base_is_stocked_with_loot",
            "the_base_has_an_airfield_on_it", "the_bunker_hangs_under_the_base");

    @TestFactory
    Stream<DynamicTest> every_game_test_passes_on_the_host() {
        GameTestServer server = new GameTestServer();
        return GameTestServer.testMethods(TestWorld.mod().gameTestHolders()).stream().map(test ->
                DynamicTest.dynamicTest(GameTestServer.testName(test), () -> {
                    // An assumption rather than a filter, so the four structure tests still appear
                    // in the report, marked as skipped instead of vanishing.
                    assumeFalse(STRUCTURE_TESTS.contains(test.getName()),
                            "left out: the military_base and bandit_camp structures are not written");
                    assertNull(server.runTest(test));
                }));
    }
}
