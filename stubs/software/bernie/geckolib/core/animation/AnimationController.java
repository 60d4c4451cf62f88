// Stand-in for GeckoLib's AnimationController: an animatable, a transition length and a state handler.
package software.bernie.geckolib.core.animation;

import software.bernie.geckolib.core.object.PlayState;

public class AnimationController<T> {
    public final T animatable;
    public final int transitionLength;
    private final AnimationStateHandler<T> stateHandler;

    public AnimationController(T animatable, int transitionTicks, AnimationStateHandler<T> stateHandler) {
        this.animatable = animatable;
        this.transitionLength = transitionTicks;
        this.stateHandler = stateHandler;
    }

    /**
     * Only calls the handler and returns its answer; GeckoLib's controller also plays its
     * animation queue on the bones.
     */
    public PlayState process() {
        return stateHandler.handle(new AnimationState<>(animatable));
    }

    public record AnimationState<T>(T animatable) {
    }

    public interface AnimationStateHandler<T> {
        PlayState handle(AnimationState<T> state);
    }
}
