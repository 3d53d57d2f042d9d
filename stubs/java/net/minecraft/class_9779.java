// Stand-in for Minecraft's DeltaTracker (class_9779): frame timing, unused here.
package net.minecraft;

public interface class_9779 {
}
