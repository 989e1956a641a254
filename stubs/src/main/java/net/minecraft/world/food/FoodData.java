// Stand-in for Minecraft 1.20.1 net.minecraft.world.food.FoodData: plain, only what legendarymod uses.
package net.minecraft.world.food;
public class FoodData {
    private int foodLevel = 20;
    public void m_38707_(int food, float saturationModifier) {
        // Saturation is ignored, unlike Minecraft, which raises it too.
        foodLevel = Math.min(food + foodLevel, 20);
    }
    public int m_38702_() { return foodLevel; }
    public void m_38705_(int foodLevel) { this.foodLevel = foodLevel; }
}
