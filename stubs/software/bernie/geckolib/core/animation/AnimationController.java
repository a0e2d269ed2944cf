// GeckoLib stand-in.
package software.bernie.geckolib.core.animation;

public class AnimationController<T> {
    private final AnimationStateHandler<T> handler;
    public RawAnimation animation;

    /**
     * Ignores the name and transition ticks, which GeckoLib uses to identify controllers and blend
     * animations.
     */
    public AnimationController(T animatable, String name, int transitionTicks, AnimationStateHandler<T> handler) { this.handler = handler; }
    public void process(boolean moving) { handler.handle(new AnimationState<>(this, moving)); }

    public enum PlayState { CONTINUE }

    public interface AnimationStateHandler<T> {
        PlayState handle(AnimationState<T> state);
    }

    public record AnimationState<T>(AnimationController<T> controller, boolean isMoving) {
        public PlayState setAndContinue(RawAnimation animation) {
            controller.animation = animation;
            return PlayState.CONTINUE;
        }
    }
}
