package callback;

/**
 * What a {@link app.domain.ResultUseCase} runs its work for; the use case decides what it hands
 * over.
 */
public interface Receiver {
}
