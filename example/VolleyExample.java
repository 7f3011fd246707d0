/*
 * Runs a volley by hand: it loads the mod, builds a server and its level, gives a player the
 * crossbow and sixteen plain bolts, and puts a zombie three blocks ahead on +z. Each of the four
 * passes calls the crossbow's use, lists the level's entities, ticks the server, releases use and
 * prints the shots left and the zombie's health.
 */
import net.zaldabex.triplebarreledcrossbow.TripleBarreledCrossbow;
import net.zaldabex.triplebarreledcrossbow.item.TripleBarreledCrossbowItem;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.fml.ModLoader;

// Does the host's part: a survival player charges the crossbow and fires its three bolts at a
// zombie, 15 ticks apart.
public class VolleyExample {
    public static void main(String[] args) throws Exception {
        System.out.println("Loaded mods: " + ModLoader.loadMods());
        MinecraftServer server = new MinecraftServer();
        ServerLevel level = server.overworld();
        Player player = EntityTypes.PLAYER.create(level);
        ItemStack crossbow = new ItemStack(TripleBarreledCrossbow.TRIPLE_BARRELED_CROSSBOW.get());
        player.setItemSlot(EquipmentSlot.MAINHAND, crossbow);
        player.getInventory().add(new ItemStack(TripleBarreledCrossbow.CROSSBOW_BOLT.get(), 16));
        Mob zombie = EntityTypes.ZOMBIE.create(level);
        zombie.setPos(0.0, 0.0, 3.0);
        // Both must be in the level, because a server tick only ticks the level's own entities.
        level.addFreshEntity(player);
        level.addFreshEntity(zombie);

        // The first use starts the charge, held for 59 ticks; each later use fires one shot.
        for (int use = 0; use <= 3; use++) {
            System.out.print("Use: " + crossbow.getItem().use(level, player, InteractionHand.MAIN_HAND) + ", in the level:");
            level.getEntities().getAll().forEach(entity -> System.out.print(" " + entity.getClass().getSimpleName()));
            // Fifteen ticks per later pass is the gap between shots: in the item tests a use only
            // 14 ticks after a shot still gets PASS.
            for (int tick = 0; tick < (use == 0 ? 59 : 15); tick++) {
                server.tickServer();
            }
            player.releaseUsingItem();
            System.out.println("\n  shots left " + TripleBarreledCrossbowItem.getShotsRemaining(crossbow) + ", zombie health " + zombie.getHealth());
        }
    }
}
