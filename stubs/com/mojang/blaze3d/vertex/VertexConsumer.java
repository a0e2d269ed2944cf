// Minecraft stand-in: each entry is a draw (light, overlay, red, green, blue, alpha).
package com.mojang.blaze3d.vertex;

import java.util.*;

public class VertexConsumer extends ArrayList<List<Number>> {}
