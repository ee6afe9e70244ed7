// Stand-in for Minecraft's ServerLevel: a server-side Level whose time a caller sets.
package net.minecraft.server.level;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public class ServerLevel extends Level implements ServerLevelAccessor {
    public ServerLevel(ResourceKey<Level> dimension) {
        super(false, dimension);
    }

    public void m_8615_(long time) { dayTime = time; }
    public void setGameTime(long time) { gameTime = time; }
}
