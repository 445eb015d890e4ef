// Stand-in: a mob with an age, negative as a baby.
package net.minecraft.world.entity;

public class AgeableMob extends Mob {
    private int age;
    public int getAge() { return age; }
    public void setAge(int age) { this.age = age; }
    public boolean isBaby() { return age < 0; }
}
