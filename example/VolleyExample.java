import net.minecraft.server.MinecraftServer;
import net.neoforged.fml.ModLoader;

/**
 * Does the host's part: loads the mod through the stand-in loader, then makes a server and ticks it.
 */
public class VolleyExample {
    public static void main(String[] args) throws Exception {
        System.out.println("Loaded mods: " + ModLoader.loadMods());
        MinecraftServer server = new MinecraftServer();
        server.tickServer();
        System.out.println("Server ticked to game time " + server.overworld().getGameTime());
    }
}
