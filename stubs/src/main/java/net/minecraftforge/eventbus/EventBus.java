// Plain stand-in for Forge's event bus: a posted event goes to each @SubscribeEvent method of a
// registered object (the static ones of a registered class) whose parameter accepts it.
package net.minecraftforge.eventbus;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraftforge.eventbus.api.SubscribeEvent;

public final class EventBus {
    private final List<Object> targets = new CopyOnWriteArrayList<>();

    public void register(Object target) { targets.add(target); }

    public void post(Object event) {
        for (Object target : targets) {
            boolean type = target instanceof Class<?>;
            for (Method m : (type ? (Class<?>) target : target.getClass()).getMethods()) {
                if (!m.isAnnotationPresent(SubscribeEvent.class) || Modifier.isStatic(m.getModifiers()) != type
                        || m.getParameterCount() != 1 || !m.getParameterTypes()[0].isInstance(event)) continue;
                try {
                    m.invoke(type ? null : target, event);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }
}
