/*
 * Registers the /actualdarkness command, which needs permission level 2, with one sub-literal per
 * light setting. createIntNode builds each sub-literal. With no argument, a sub-literal reports
 * the current value from its getter. Otherwise it takes a bounded integer and optional player
 * targets and passes them to executeInt. executeInt stores the value through the setter and pushes
 * it to players through ActualDarknessSettings under the sync key.
 */
package BRIROMEX.actual_darkness.server;

import BRIROMEX.actual_darkness.data.ActualDarknessSettings;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;

import java.util.Collection;
import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public class ActualDarknessCommand {
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        var baseCommand = Commands.literal("actualdarkness")
                .requires(source -> source.hasPermission(2));
                 
                 // darknessLevel accepts 0 to 100 and each multiplier accepts 0 to 300, all shown
                 // as percentages, and every sync key equals its sub-name.
                 baseCommand.then(createIntNode("darknessLevel", 100, ActualDarknessSettings::setDarknessLevel, ActualDarknessSettings::getDarknessLevel, "darknessLevel", "%"))
                .then(createIntNode("lanternMultiplier", 300, ActualDarknessSettings::setLanternMultiplier, ActualDarknessSettings::getLanternMultiplier, "lanternMultiplier", "%"))
                .then(createIntNode("torchMultiplier",300, ActualDarknessSettings::setTorchMultiplier, ActualDarknessSettings::getTorchMultiplier, "torchMultiplier", "%"))
                .then(createIntNode("campfireMultiplier", 300, ActualDarknessSettings::setCampfireMultiplier, ActualDarknessSettings::getCampfireMultiplier, "campfireMultiplier", "%"))
                .then(createIntNode("lavaMultiplier", 300, ActualDarknessSettings::setLavaMultiplier, ActualDarknessSettings::getLavaMultiplier, "lavaMultiplier", "%"));

                // then() mutates baseCommand in place, so the chain's return value can be dropped
                // and baseCommand registered with all five children attached.
                dispatcher.register(baseCommand);
                 
            }
            
                    
            
    /**
     * Builds the tree subName [value [targets]]. The integer argument rejects anything outside
     * min..max before executeInt runs, so "torchMultiplier 301" fails to parse. Leaving out
     * targets passes null, which sends executeInt down its self branch.
     */
    public static LiteralArgumentBuilder<CommandSourceStack> createIntNode(String subName, int min, int max, Consumer<Integer> setter, Supplier<Integer> getter, String syncKey, String suffix) {
        return Commands.literal(subName)
            .then(Commands.argument("value", IntegerArgumentType.integer(min, max))
                .executes(ctx -> executeInt(ctx, IntegerArgumentType.getInteger(ctx, "value"), setter, syncKey, subName, suffix, null))
                .then(Commands.argument("targets", EntityArgument.players())
                .executes(ctx -> executeInt(ctx, IntegerArgumentType.getInteger(ctx, "value"), setter, syncKey, subName, suffix, EntityArgument.getPlayers(ctx, "targets"))))

                )
            .executes(ctx -> {
                // Passing false keeps this readout out of other operators' chat and the log.
                ctx.getSource().sendSuccess(() -> Component.literal(subName + " is currently set to: " + getter.get() + suffix), false);
                return 1;
            });
    }

    /**
     * Fixes min at 0, and every registration above uses this overload.
     */
    public static LiteralArgumentBuilder<CommandSourceStack> createIntNode(String subName, int max, Consumer<Integer> setter, Supplier<Integer> getter, String syncKey, String suffix) {
        return createIntNode(subName, 0, max, setter, getter, syncKey, suffix);
    }

    /**
     * Both branches store the value globally through the setter. They differ only in who receives
     * it: the calling player when targets is null, otherwise each listed player. The message names
     * a single target by scoreboard name and otherwise gives the count, so three targets produce
     * "for 3 players".
     */
    public static int executeInt(CommandContext<CommandSourceStack> ctx, int val, Consumer<Integer> setter, String syncKey, String subName, String suffix, Collection<ServerPlayer> targets) {
        if (targets == null) {
            // No targets specified, apply to self and set global value
            setter.accept(val);
            ActualDarknessSettings.changeValueToSelf(ctx.getSource().getPlayer(), syncKey, val);
            // Passing true also echoes the change to other operators and the server log.
            ctx.getSource().sendSuccess(() -> Component.literal("Set global " + subName + " to " + val + suffix), true);
        } else {
            // Targets specified, apply to each target and set global value
            setter.accept(val);
            ActualDarknessSettings.changeValueForAllPlayers(targets, syncKey, val);
            String targetNames = targets.size() == 1 
                ? targets.iterator().next().getScoreboardName()
                : targets.size() + " players";
            ctx.getSource().sendSuccess(() -> Component.literal("Set " + subName + " to " + val + suffix + " for " + targetNames), true);
        }
        return 1;
    }
}
