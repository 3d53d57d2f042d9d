/*
 * Prints to standard output a reflective listing of every method declared directly on class_329,
 * sorted by name, with each parameter shown by its type's simple name. It then prints again only
 * the methods whose lowercased name contains one of twelve keywords. It keeps no state and returns
 * nothing; the output is meant for reading in the console. Methods inherited from superclasses are
 * not listed, because only declared methods are fetched.
 */
package xdon.client;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_329;

@Environment(EnvType.CLIENT)
public class HudMethodDiscovery {
    public static void discoverMethods() {
        System.out.println("XDonPlugins: Discovering Gui methods...");

        // getDeclaredMethods includes private methods but gives them in no fixed order, which is
        // why the list is sorted before printing.
        Class<class_329> guiClass = class_329.class;
        Method[] methods = guiClass.getDeclaredMethods();

        System.out.println("XDonPlugins: Found " + methods.length + " methods in Gui class:");

        // 按名称排序输出
        List<Method> sortedMethods = Arrays.stream(methods)
                .sorted((m1, m2) -> m1.getName().compareTo(m2.getName()))
                .collect(Collectors.toList());

        // String.compareTo orders by UTF-16 code units, so names starting with uppercase letters
        // print before lowercase ones. Overloads with the same name keep whatever order the
        // reflection call returned.
        for (Method method : sortedMethods) {
            String params = Arrays.stream(method.getParameterTypes())
                    .map(Class::getSimpleName)
                    .collect(Collectors.joining(", "));
            System.out.println("XDonPlugins: Method: " + method.getName() + "(" + params + ")");
        }

        // 寻找类似HUD渲染的方法
        System.out.println("\nXDonPlugins: Potential HUD methods:");
        for (Method method : sortedMethods) {
            String name = method.getName().toLowerCase();
            // Matching is by substring on the lowercased name. For example, "renderHotbar" becomes
            // "renderhotbar", which matches both "render" and "hotbar", yet it prints once because
            // the test runs once per method.
            if (name.contains("render") || name.contains("draw") || name.contains("display") ||
                    name.contains("hotbar") || name.contains("health") || name.contains("experience") ||
                    name.contains("armor") || name.contains("food") || name.contains("chat") ||
                    name.contains("crosshair") || name.contains("effect") || name.contains("title")) {

                String params = Arrays.stream(method.getParameterTypes())
                        .map(Class::getSimpleName)
                        .collect(Collectors.joining(", "));
                System.out.println("XDonPlugins: HUD Method: " + method.getName() + "(" + params + ")");
            }
        }
    }
}
