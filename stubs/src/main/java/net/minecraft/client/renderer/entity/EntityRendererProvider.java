/* Stand-in for Minecraft's EntityRendererProvider: builds a renderer from the client's models. */
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraft.client.resources.model.ModelManager;
import net.minecraft.world.entity.Entity;

@FunctionalInterface
public interface EntityRendererProvider<T extends Entity> {
    EntityRenderer<T> create(Context context);

    class Context {
        private final EntityModelSet models;
        /**
         * Each context makes its own empty manager and item renderer; the game's context hands out
         * the client's shared ones.
         */
        private final ModelManager modelManager = new ModelManager();
        private final ItemInHandRenderer itemInHandRenderer = new ItemInHandRenderer();

        public Context(EntityModelSet models) {
            this.models = models;
        }

        public ModelPart bakeLayer(ModelLayerLocation location) {
            return models.bakeLayer(location);
        }

        public ModelManager getModelManager() {
            return modelManager;
        }

        public ItemInHandRenderer getItemInHandRenderer() {
            return itemInHandRenderer;
        }
    }
}
