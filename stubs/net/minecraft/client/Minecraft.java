// Stand-in for Minecraft's client: its level, texture manager, item renderer and entity render
// dispatcher; work handed to it runs when it ticks, as on the real client thread.
package net.minecraft.client;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;

import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.world.level.Level;

public class Minecraft implements Executor {
    private static Minecraft instance;
    public Level f_91073_ = new Level(true, Level.f_46428_);
    private final TextureManager textureManager = new TextureManager();
    private final ItemRenderer itemRenderer = new ItemRenderer();
    private final EntityRenderDispatcher entityRenderDispatcher;
    private final Queue<Runnable> work = new ConcurrentLinkedQueue<>();

    public Minecraft(EntityRenderDispatcher entityRenderDispatcher) {
        this.entityRenderDispatcher = entityRenderDispatcher;
        instance = this;
    }

    public static Minecraft m_91087_() { return instance; }

    public TextureManager m_91097_() { return textureManager; }
    public ItemRenderer m_91291_() { return itemRenderer; }
    public EntityRenderDispatcher m_91290_() { return entityRenderDispatcher; }

    @Override
    public void execute(Runnable runnable) {
        // Always queues; Minecraft's own event loop runs work at once when called on its thread
        // outside a task.
        work.add(runnable);
    }

    public void tick() {
        for (Runnable runnable; (runnable = work.poll()) != null; ) runnable.run();
        f_91073_.tick();
    }
}
